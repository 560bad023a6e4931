// Stand-in for Google Play Billing's PurchasesUpdatedListener: told the outcome of a purchase flow.
package com.android.billingclient.api

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}
