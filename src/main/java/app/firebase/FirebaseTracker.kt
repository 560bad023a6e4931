/*
 * Forwards analytics events straight to Firebase logEvent, and packs ad revenue into a Bundle that
 * goes out through the same path.
 */
package app.firebase

import android.content.Context
import android.os.Bundle
import app.analytics2.AnalyticsSource
import app.analytics2.EventSink
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends events and ad revenue to Firebase Analytics. Nothing is sent while context is null.
 */
class FirebaseTracker : EventSink {
    var context: Context? = null

    override fun getPriority(): Int = 4

    override fun trackEvent(value: Int, eventName: String, params: Bundle?, place: AnalyticsSource) {
        val ctx = context ?: return
        FirebaseAnalytics.getInstance(ctx).logEvent(eventName, params)
    }

    override fun trackRevenue(statistic: Int, adid: String?, identifier: String?, token: Double, source: String, place: AnalyticsSource) {
        // The amount is stored under both earnings and value. The currency is fixed to USD, and a
        // null identifier becomes an empty string.
        val params = Bundle().apply {
            putDouble("earnings", token)
            putDouble("value", token)
            putString("monetary_value", "USD")
            putString("communication_channel", identifier ?: "")
            putString("categorization", source)
        }
        // adid becomes the event name when present, otherwise "ad_revenue"; statistic is passed on
        // as trackEvent's value.
        trackEvent(statistic, adid ?: "ad_revenue", params, place)
    }
}
