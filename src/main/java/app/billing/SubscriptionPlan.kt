/*
 * Each plan holds two product ids and picks one by flavour on every read.
 */
package app.billing

import app.flavor.Flavor

/** The subscription's base plans, by the flavour's product ids. */
enum class SubscriptionPlan(private val shortId: String, private val longId: String) {
    Weekly("house-sub-week", "com.house.sub.week.amz"),
    Monthly("house-sub-month", "com.house.sub.month.amz"),
    Yearly("house-sub-year", "com.house.sub.year.amz");

    /**
     * For example, Monthly gives house-sub-month when Flavor.isHouse is true, else
     * com.house.sub.month.amz.
     */
    val productId: String
        get() = if (Flavor.isHouse) shortId else longId
}
