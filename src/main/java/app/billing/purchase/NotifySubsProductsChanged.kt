/*
 * Copies a non-empty play.subsMap into AppConfig.subsMap and marks subscriptions as queried. It
 * then posts a ProductsChangeEvent on the default EventBus whether or not the map was empty.
 */
package app.billing.purchase

import com.melnelia.billingGooglePlay.BillingGooglePlay
import com.melnelia.housecolor.event.ProductsChangeEvent
import billing.AppConfig
import org.greenrobot.eventbus.EventBus

internal class NotifySubsProductsChanged(private val play: BillingGooglePlay) {
    suspend fun run() {
        if (play.subsMap.isNotEmpty()) {
            play.isSubsQueried = true
            // Cleared before copying so no entries from an earlier query remain.
            AppConfig.subsMap.clear()
            AppConfig.subsMap.putAll(play.subsMap)
            // Throws while the callback has not been set yet
            play.callback
            EventBus.getDefault().post(ProductsChangeEvent())
        } else {
            play.callback
            EventBus.getDefault().post(ProductsChangeEvent())
        }
    }
}
