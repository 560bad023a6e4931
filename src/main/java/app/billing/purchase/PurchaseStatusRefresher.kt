/*
 * Waits for the billing client to connect, then queries in-app and subscription purchase status; a
 * failed connection skips both queries without reporting.
 */
package app.billing.purchase

import com.melnelia.billingGooglePlay.BillingGooglePlay

internal suspend fun BillingGooglePlay.refreshPurchaseStatus(tryQueryIap: Boolean) {
    try {
        billingClient?.awaitBillingReady() // 在挂起函数中安全地进行连接等待
    } catch (t: Throwable) {
        return
    }
    try {
        queryIAPsPurchaseStatus()
        querySubsPurchaseStatus(tryQueryIap)
    } catch (t: Throwable) {
        // Do nothing
    }
}
