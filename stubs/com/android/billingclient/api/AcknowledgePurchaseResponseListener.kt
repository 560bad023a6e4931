// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener: told the outcome of an acknowledge.
package com.android.billingclient.api

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}
