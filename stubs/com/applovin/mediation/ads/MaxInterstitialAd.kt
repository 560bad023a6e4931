// Stand-in for AppLovin MAX's MaxInterstitialAd: loadAd loads at once; showAd reports the ad displayed, its
// revenue and then hidden (closed) to the app's listeners, and the ad must be loaded again.
package com.applovin.mediation.ads

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener

class MaxInterstitialAd(private val adUnitId: String, activity: Activity?) {
    private var listener: MaxAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null
    private var ad: MaxAd? = null

    val isReady: Boolean
        get() = ad != null

    fun setListener(listener: MaxAdListener?) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener?) {
        revenueListener = listener
    }

    fun loadAd() {
        val loaded = MaxAd(adUnitId)
        ad = loaded
        // Loading never fails here, and the callback comes on the caller's thread; MAX loads over
        // the network and may report onAdLoadFailed.
        listener?.onAdLoaded(loaded)
    }

    fun showAd() {
        val shown = ad ?: return
        ad = null
        listener?.onAdDisplayed(shown)
        revenueListener?.onAdRevenuePaid(shown)
        listener?.onAdHidden(shown)
    }

    fun destroy() {
        ad = null
        listener = null
        revenueListener = null
    }
}
