/*
 * Forwards store events to app-wide services. The flavour decides the product id form, status
 * changes go out on the EventBus, and purchases go to the hint wallet.
 */
package ze

import app.billing.purchase.grantHintsReward
import app.flavor.Flavor
import billing.AppConfig
import billing.BillingCallback
import com.melnelia.housecolor.event.SubscribedStateEvent
import org.greenrobot.eventbus.EventBus

/**
 * The app's side of the store: the flavour's product ids, the subscription state passed on to
 * whoever listens on the bus, and bought hint packs credited to the hint wallet.
 */
class BillingCallbackImpl : BillingCallback {
    override fun useShortProductIds(): Boolean = Flavor.isHouse

    override fun onSubsStatusChanged(isInitializing: Boolean) {
        // isInitializing is not read, so every change, initial or not, posts the current
        // AppConfig.isSubscribed.
        EventBus.getDefault().post(SubscribedStateEvent(AppConfig.isSubscribed))
    }

    override fun onIAPsPurchased(quantity: Int, productIds: ArrayList<String>) {
        // With no billing instance set, the safe call skips the grant, so this purchase is not
        // credited here.
        AppConfig.billing?.grantHintsReward(quantity, productIds)
    }
}
