/*
 * Holds one in-app product's pricing and offer token, and prints every field under the label
 * BillingIAPs rather than the class name.
 */
package billing

data class IapProduct(
    val productId: String,
    val formattedPrice: String,
    val priceAmountMicros: Long,
    val originPrice: Long,
    val originFormattedPrice: String?,
    val discount: Float,
    val offerToken: String,
) {
    /**
     * Keeps the generated field order but changes the label.
     */
    override fun toString(): String =
        "BillingIAPs(productId=$productId, formattedPrice=$formattedPrice, priceAmountMicros=$priceAmountMicros, " +
            "originPrice=$originPrice, originFormattedPrice=$originFormattedPrice, discount=$discount, " +
            "offerToken=$offerToken)"
}
