// Stand-in for Play Billing's ProductDetailsResponseListener (Play Billing is not in the build).
package com.android.billingclient.api

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}
