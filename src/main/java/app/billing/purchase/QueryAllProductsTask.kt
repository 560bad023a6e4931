/*
 * Once billing is ready, fetches in-app and then subscription product details, but only for the
 * kinds not yet queried. It clears each map before its query and publishes the results on the main
 * thread. Any failure resets both queried flags, so the next run fetches both kinds again.
 */
package app.billing.purchase

import com.melnelia.billingGooglePlay.BillingGooglePlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class QueryAllProductsTask(private val play: BillingGooglePlay) {
    suspend fun run() {
        try {
            play.billingClient?.awaitBillingReady()
            val shouldIAP = !play.isIAPsQueried
            if (shouldIAP) {
                play.iapsMap.clear()
                play.queryIAPDetails()
                withContext(Dispatchers.Main) { play.updateProducts() }
            }
            val shouldSubs = !play.isSubsQueried
            if (shouldSubs) {
                play.subsMap.clear()
                play.querySubsDetails()
                withContext(Dispatchers.Main) { NotifySubsProductsChanged(play).run() }
            }
        } catch (e: Throwable) {
            play.isIAPsQueried = false
            play.isSubsQueried = false
        }
    }
}
