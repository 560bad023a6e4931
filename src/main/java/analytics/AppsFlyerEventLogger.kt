/*
 * Forwards analytics events to the AppsFlyer SDK. trackEvent copies a Bundle into a string-keyed
 * map and passes it to logEvent. trackRevenue packs ad revenue into a Bundle and sends it through
 * trackEvent, so both paths end in the same logEvent call.
 */
package analytics

import android.content.Context
import android.os.Bundle
import app.analytics2.AnalyticsSource
import app.analytics2.EventSink
import com.appsflyer.AppsFlyerLib

class AppsFlyerEventLogger : EventSink {

    var enabled: Boolean = false
    var config: AttributionListener? = null
    var context: Context? = null

    override fun trackEvent(screenId: Int, name: String, params: Bundle?, behavior: AnalyticsSource) {
        // Nothing is logged while context is null, so a caller must set context before events
        // count.
        context?.let {
            val map = HashMap<String, Any?>()
            params?.let { bundle: Bundle ->
                for (key in bundle.keySet()) {
                    // Bundle.get returns each value untyped, so the map takes whatever type was
                    // put in, and null values stay as null.
                    map[key] = bundle.get(key)
                }
            }
            AppsFlyerLib.getInstance().logEvent(it, name, map)
        }
    }

    override fun trackRevenue(
        screenId: Int,
        format: String?,
        network: String?,
        revenueUsd: Double,
        type: String,
        behavior: AnalyticsSource
    ) {
        val params = Bundle()
        params.putDouble("earnings", revenueUsd)
        params.putDouble("value", revenueUsd)
        params.putString("monetary_value", "USD")
        params.putString("communication_channel", network ?: "")
        params.putString("categorization", type)
        // A null format falls back to the event name "ad_revenue", just as a null network becomes
        // an empty string.
        trackEvent(screenId, format ?: "ad_revenue", params, behavior)
    }

    override fun getPriority() = 2
}
