/*
 * Picks each pack's product id by flavour; for example, Product2 is house_25_hint or
 * com.house.25.hint.
 */
package app.billing

import app.flavor.Flavor

/** The store's hint packs, in grid order, with the hints each one adds. */
enum class ConstraintSpec(val hints: Int) {
    Product1(10),
    Product2(25),
    Product3(100),
    Product4(250);

    val productId: String
        get() = if (Flavor.isHouse) "house_${hints}_hint" else "com.house.$hints.hint"
}
