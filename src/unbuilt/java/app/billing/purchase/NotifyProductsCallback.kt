/*
 * Reports BillingStore.isPurchased and refreshFlag through onPurchaseQueryResult, passing false
 * and an empty list. play.callback must be a BillingCallbackImpl or the cast throws.
 */
package app.billing.purchase

import com.melnelia.billingGooglePlay.BillingGooglePlay
import billing.BillingStore
import ze.BillingCallbackImpl

internal class NotifyProductsCallback(
    private val play: BillingGooglePlay,
    private val refreshFlag: Boolean,
) {
    suspend fun run() {
        (play.callback as BillingCallbackImpl)
            .onPurchaseQueryResult(BillingStore.isPurchased, refreshFlag, false, emptyList())
    }
}
