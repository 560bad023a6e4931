/*
 * Does the same refresh as DelayedPurchaseRefreshTask but without waiting first: flags a purchase
 * update, awaits billing readiness, then queries in-app and subscription status.
 */
package app.billing.purchase

import com.melnelia.billingGooglePlay.BillingGooglePlay
import java.util.concurrent.CancellationException

internal class RefreshPurchasesTask(private val play: BillingGooglePlay) {
    suspend fun run() {
        try {
            play.isPurchaseUpdates = true
            play.billingClient?.awaitBillingReady()
            play.queryIAPsPurchaseStatus()
            play.querySubsPurchaseStatus(false)
        } catch (e: CancellationException) {
            play.isPurchaseUpdates = false
        } catch (e: Throwable) {
            play.isPurchaseUpdates = false
            play.queryPurchaseList(false)
        }
    }
}
