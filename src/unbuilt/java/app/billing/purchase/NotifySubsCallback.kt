/*
 * Reports the current subscription state to the listener for the single subsProductId, passing
 * tryQueryIap through along with a fixed true flag.
 */
package app.billing.purchase

import com.melnelia.billingGooglePlay.BillingGooglePlay
import billing.AppConfig
import listener.BillingEventListener

internal fun BillingGooglePlay.notifySubsCallback(tryQueryIap: Boolean) {
    (callback as BillingEventListener).onSubsQueried(
        AppConfig.isSubscribed,
        tryQueryIap,
        true,
        listOf(subsProductId)
    )
}
