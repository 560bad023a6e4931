/*
 * Lets billing code tell consumable hint packs from subscription plans.
 */
package billing

/** What a purchase buys: a consumable hint pack or a subscription plan. */
enum class ProductType {
    Goods,
    Subs,
}
