/*
 * Callback contract that the billing client calls into. Implementers choose the product-id style
 * and receive subscription rechecks and the consumables bought.
 */
package billing

/**
 * What BillingGooglePlay tells the app: which product ids the store uses, that the subscription
 * state was (re)checked, and which consumable products were bought.
 */
interface BillingCallback {
    fun useShortProductIds(): Boolean

    fun onSubsStatusChanged(isInitializing: Boolean)

    fun onIAPsPurchased(quantity: Int, productIds: ArrayList<String>)
}
