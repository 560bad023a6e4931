/*
 * Sends ad revenue and other events to a ThinkingAnalyticsSDK instance. trackRevenue packs the
 * amount into a Bundle and passes it to trackEvent, which converts the Bundle into a JSONObject
 * for the SDK. Nothing is tracked until analyticsSdk is assigned.
 */
package app.analytics3

import android.content.Context
import android.os.Bundle
import app.analytics2.AnalyticsSource
import app.analytics2.EventSink
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK
import org.json.JSONObject

class AdRevenueTracker : EventSink {
    var context: Context? = null
    var analyticsSdk: ThinkingAnalyticsSDK? = null
    override fun getPriority(): Int = 1
    
    override fun trackRevenue(priority: Int, evt: String?, channel: String?, value: Double, type: String, behavior: AnalyticsSource) {
        val params = Bundle()
            .apply {
                putDouble("earnings", value)
                putDouble("value", value)
                putString("monetary_value", "USD")
                // A null channel is stored as an empty string, and a null event name falls back to
                // "ad_revenue" below.
                putString("communication_channel", channel ?: "")
                putString("categorization", type)
            }
        trackEvent(priority, evt ?: "ad_revenue", params, behavior)
    }
    override fun trackEvent(priority: Int, name: String, params: Bundle?, behavior: AnalyticsSource) {
        if (params != null) {
            analyticsSdk?.track(name, JSONObject().apply {
                // Every Bundle key is copied as it is, so trackRevenue's amount appears under both
                // earnings and value.
                params.keySet().forEach { key ->
                    put(key, params.get(key))
                }
            })
        }else{
            analyticsSdk?.track(name)
        }
    }
}
