// Stand-in for billing-ktx's ProductDetailsResult: the outcome and the products of a product query.
package com.android.billingclient.api

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)
