package app.billing.purchase

import com.melnelia.billingGooglePlay.BillingGooglePlay
import com.melnelia.housecolor.event.ProductsChangeEvent
import billing.BillingStore
import wp.d_2

internal class NotifySubsProductsChanged(private val play: BillingGooglePlay) {
    suspend fun run() {
        if (play.subsMap.isNotEmpty()) {
            // Only a non-empty result marks subs as queried and replaces the whole cache, so an
            // empty query is retried next run.
            play.isSubsQueried = true
            BillingStore.subsCache.clear()
            BillingStore.subsCache.putAll(play.subsMap)
            // Throws while the callback has not been set yet
            play.callback
            d_2.b().e(ProductsChangeEvent())
        } else {
            play.callback
            d_2.b().e(ProductsChangeEvent())
        }
    }
}
