/*
 * Adds purchased hints to the paid hint counter. Each product ID in the list is matched against
 * four pack sizes, multiplied by the quantity and summed. The new total is then stored in memory
 * and in prefs, a BuyTipsEvent is posted on the EventBus and a reward event is logged. Every ID,
 * matched or not, logs its own store purchase event.
 */
package app.billing.purchase

import android.os.Bundle
import app.analytics2.EventTracker
import app.colordetail.HintCounter
import com.melnelia.billingGooglePlay.BillingGooglePlay
import com.melnelia.housecolor.event.BuyTipsEvent
import app.flavor.Flavor

internal fun BillingGooglePlay.grantHintsReward(quantity: Int, purchases: ArrayList<String>) {
    callback // lateinit: throws if the callback was never set
    var totalHints = 0
    for (sku in purchases) {
        // Each product has two ID spellings chosen by Flavor.isHouse; unknown IDs
        // add nothing but are still logged.
        if (sku == if (Flavor.isHouse) "house_10_hint" else "com.house.10.hint") {
            // The quantity applies to every ID in the list, so a quantity of 2 with one 25-hint ID
            // adds 50.
            totalHints += quantity * 10
        } else if (sku == if (Flavor.isHouse) "house_25_hint" else "com.house.25.hint") {
            totalHints += quantity * 25
        } else if (sku == if (Flavor.isHouse) "house_100_hint" else "com.house.100.hint") {
            totalHints += quantity * 100
        } else if (sku == if (Flavor.isHouse) "house_250_hint" else "com.house.250.hint") {
            totalHints += quantity * 250
        }
        val storePurchaseParams = Bundle()
        storePurchaseParams.putString("content_information", sku)
        EventTracker.logEveryTime(storePurchaseParams, "store_purchase_completion")
    }
    val payedHints = HintCounter.getPayedHints() + totalHints
    HintCounter.payedHints = payedHints
    HintCounter.prefs.putInt("color_payed_hints", payedHints)
    org.greenrobot.eventbus.EventBus.getDefault().post(BuyTipsEvent())
    val params = Bundle()
    params.putString("content_information", "buy")
    EventTracker.logEveryTime(params, "property_reward")
}
