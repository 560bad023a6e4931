/*
 * Holds one subscription base plan's period, pricing and offer token.
 */
package billing

data class SubsProduct(
    val basePlanId: String,
    val billingPeriod: String,
    val formattedPrice: String,
    val priceAmountMicros: Long,
    val originPrice: Long,
    val originFormattedPrice: String?,
    val discount: Float,
    val offerToken: String,
) {
    /**
     * Keeps the generated data-class field order but prints the label BillingSubs instead of
     * SubsProduct.
     */
    override fun toString(): String =
        "BillingSubs(basePlanId=$basePlanId, billingPeriod=$billingPeriod, formattedPrice=$formattedPrice, " +
            "priceAmountMicros=$priceAmountMicros, originPrice=$originPrice, " +
            "originFormattedPrice=$originFormattedPrice, discount=$discount, offerToken=$offerToken)"
}
