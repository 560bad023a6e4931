// Stand-in for Play Billing's internal table of fixed results (named com.android.billingclient.api.e0_2 in the
// app's merged code): i is OK, h_3 the internal error (code 6), k the service timeout (code -3).
package com.android.billingclient.api

object e0_2 {
    @JvmField
    val i = BillingResult(0, "")

    @JvmField
    val h_3 = BillingResult(6, "An internal error occurred.")

    @JvmField
    val k = BillingResult(-3, "Timeout communicating with service.")
}
