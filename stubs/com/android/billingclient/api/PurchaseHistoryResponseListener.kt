// Stand-in for Play Billing's PurchaseHistoryResponseListener (Play Billing is not in the build).
package com.android.billingclient.api

fun interface PurchaseHistoryResponseListener {
    fun onPurchaseHistoryResponse(billingResult: BillingResult, purchaseHistoryRecordList: List<Any?>?)
}
