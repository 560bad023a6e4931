// Stand-in for Google Play Billing's ConsumeResponseListener: told the outcome of a consume.
package com.android.billingclient.api

fun interface ConsumeResponseListener {
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String)
}
