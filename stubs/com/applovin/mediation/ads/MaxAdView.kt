// Stand-in for AppLovin MAX's MaxAdView: an empty banner view; loadAd has nothing to fetch, refresh only
// toggles a flag.
package com.applovin.mediation.ads

import android.content.Context
import android.widget.FrameLayout

class MaxAdView(val adUnitId: String, context: Context) : FrameLayout(context) {
    private val extras = mutableMapOf<String, Any?>()
    var autoRefresh = true
        private set

    fun setLocalExtraParameter(key: String, value: Any?) {
        extras[key] = value
    }

    fun loadAd() {}

    fun startAutoRefresh() {
        autoRefresh = true
    }

    fun stopAutoRefresh() {
        autoRefresh = false
    }

    fun destroy() {
        // Only stops refresh here; MAX also releases the ad view.
        autoRefresh = false
    }
}
