// Stand-in for a Play Billing callback wrapper (R8-merged; obfuscated name kept): hands a result on.
package com.android.billingclient.api

fun interface b_2 {
    fun a(result: BillingResult)
}
