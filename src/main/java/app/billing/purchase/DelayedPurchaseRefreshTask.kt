/*
 * After a delay, flags a purchase update, waits for billing to be ready, then queries in-app and
 * then subscription purchase status. On failure the flag is cleared, and unless the run was
 * cancelled, queryPurchaseList(false) runs instead.
 */
package app.billing.purchase

import com.melnelia.billingGooglePlay.BillingGooglePlay
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

internal class DelayedPurchaseRefreshTask(private val play: BillingGooglePlay) {
    suspend fun run() {
        try {
            // A count of 1 waits 10 s and 2 waits 30 s; any other count, including 0, waits 60 s.
            val delayMs = when {
                play.queryPurchaseTimes == 1 -> 10_000L
                play.queryPurchaseTimes == 2 -> 30_000L
                else -> 60_000L
            }
            delay(delayMs)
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
