// Stand-in for Google Play Billing's Purchase. The stand-in store never makes one by itself: only a
// test's own call (BillingClient.ownedPurchases) puts one there.
package com.android.billingclient.api

class Purchase(
    val products: List<String>,
    val purchaseToken: String,
    val purchaseState: Int,
    val quantity: Int = 1,
) {
    /**
     * Writable here; in Play Billing it is read-only.
     */
    var isAcknowledged = false

    /** Play's purchase states: 0 unspecified, 1 purchased, 2 pending. */
    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
