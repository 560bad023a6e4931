// Stand-in for AppLovin MAX's MaxRewardedAd: loadAd loads at once; showAd reports the ad displayed, its revenue,
// the reward granted and then hidden (closed) to the app's listeners, and the ad must be loaded again.
package com.applovin.mediation.ads

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

class MaxRewardedAd private constructor(private val adUnitId: String) {
    private var listener: MaxRewardedAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null
    private var ad: MaxAd? = null
    private val extras = mutableMapOf<String, Any?>()

    val isReady: Boolean
        get() = ad != null

    fun setListener(listener: MaxRewardedAdListener?) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener?) {
        revenueListener = listener
    }

    fun setLocalExtraParameter(key: String, value: Any?) {
        extras[key] = value
    }

    fun loadAd() {
        val loaded = MaxAd(adUnitId)
        ad = loaded
        // Never fails here; MAX may report onAdLoadFailed.
        listener?.onAdLoaded(loaded)
    }

    fun showAd() {
        val shown = ad ?: return
        ad = null
        listener?.onAdDisplayed(shown)
        revenueListener?.onAdRevenuePaid(shown)
        // A fixed empty label and amount 1 here; MAX reports the reward set for the ad unit.
        listener?.onUserRewarded(shown, MaxReward("", 1))
        listener?.onAdHidden(shown)
    }

    fun destroy() {
        ad = null
        listener = null
        revenueListener = null
    }

    companion object {
        private val instances = mutableMapOf<String, MaxRewardedAd>()

        /** One rewarded ad per ad unit, as in MAX. */
        @JvmStatic
        fun getInstance(adUnitId: String, activity: Activity?): MaxRewardedAd =
            synchronized(instances) { instances.getOrPut(adUnitId) { MaxRewardedAd(adUnitId) } }
    }
}
