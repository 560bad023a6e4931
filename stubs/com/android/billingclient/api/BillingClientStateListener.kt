// Stand-in for Google Play Billing's BillingClientStateListener: told when the connection is set up or lost.
package com.android.billingclient.api

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}
