/*
 * Same as NotifyProductsCallback: casts play.callback to BillingCallbackImpl and passes
 * BillingStore.isPurchased, refreshFlag, false and an empty list to onPurchaseQueryResult.
 */
package app.billing.purchase

import com.melnelia.billingGooglePlay.BillingGooglePlay
import billing.BillingStore
import ze.BillingCallbackImpl

internal class NotifyProductsCallbackAlt(
    private val play: BillingGooglePlay,
    private val refreshFlag: Boolean,
) {
    suspend fun run() {
        (play.callback as BillingCallbackImpl)
            .onPurchaseQueryResult(BillingStore.isPurchased, refreshFlag, false, emptyList())
    }
}
