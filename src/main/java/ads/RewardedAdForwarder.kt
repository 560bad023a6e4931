/*
 * Relays rewarded-ad MAX callbacks to every live registered controller, taking the same lock and
 * token-matching approach as the interstitial forwarder and logging load results as
 * "rewarded_ad_preload". The reward is paid out in two stages. onUserRewarded sets the matching
 * controller's granted flag, and onAdHidden then calls onRewardEarned only if that flag is set,
 * before it notifies onAdClosed and releases the controller. This means the reward listener hears
 * about the reward only after the ad closes. Every hide also stamps the current time as both the
 * reward and the interstitial display time.
 */
package ads

import app.ads4.RewardedAdController
import adinfo.AdBundles
import app.analytics2.EventTracker
import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import app.ads4.AdRevenueTracker
import java.lang.ref.SoftReference

/**
 * Shared listener for rewarded ads.
 * It forwards MAX callbacks to every registered controller that is still
 * alive; most events only act on controllers that match the current
 * load or show token.
 */
object RewardedAdForwarder : MaxRewardedAdListener, MaxAdRevenueListener {
    /**
     * These are soft references, so a controller that is no longer strongly held can disappear
     * between callbacks; cleared entries stay in the list.
     */
    @JvmField
    val listeners = ArrayList<SoftReference<RewardedAdController>>()

    // Tokens that controllers compare against to tell whether a callback is theirs.
    @JvmField
    var loadToken: Int = 10000

    @JvmField
    var showToken: Int = 10000

    override fun onAdLoaded(ad: MaxAd) {
        synchronized(listeners) {
            listeners.forEach { ref ->
                val controller = ref.get() ?: return@forEach
                val token = loadToken
                AdBundles.adBundle(ad)
                if (controller.matchesInstance(token)) {
                    val params = Bundle()
                    params.putString("status", "true")
                    EventTracker.logEveryTime(params, "rewarded_ad_preload")
                }
                // Runs for every live controller regardless of whether it matches the load token.
                controller.cancelScheduledShow(true)
            }
        }
        ad.networkName
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        synchronized(listeners) {
            listeners.forEach { ref ->
                val controller = ref.get() ?: return@forEach
                val token = loadToken
                AdBundles.errorBundle(null, error)
                if (controller.matchesInstance(token)) {
                    val params = Bundle()
                    params.putString("status", "false")
                    EventTracker.logEveryTime(params, "rewarded_ad_preload")
                    // The retry is scheduled only on the controller that owns the current load.
                    controller.scheduleRetry(false)
                }
            }
        }
    }

    override fun onAdDisplayed(ad: MaxAd) {
        synchronized(listeners) {
            listeners.forEach { ref ->
                val controller = ref.get() ?: return@forEach
                controller.onAdDisplayed(showToken, AdBundles.adBundle(ad))
            }
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        synchronized(listeners) {
            listeners.forEach { ref ->
                val controller = ref.get() ?: return@forEach
                val token = showToken
                AdBundles.errorBundle(ad, error)
                if (controller.matchesInstance(token)) {
                    controller.scheduleRetry(false)
                }
            }
        }
    }

    override fun onAdHidden(ad: MaxAd) {
        synchronized(listeners) {
            listeners.forEach { ref ->
                val controller = ref.get() ?: return@forEach
                // The show token decides which controller consumes the granted flag and gets
                // released.
                val token = showToken
                AdBundles.adBundle(ad)
                if (controller.matchesInstance(token)) {
                    // The granted flag is set by onUserRewarded; if no reward callback came before
                    // the close, only onAdClosed fires.
                    if (controller.granted) {
                        controller.rewardListener?.onRewardEarned()
                    }
                    // The flag is cleared before onAdClosed and release, so a later show of this
                    // controller cannot pay out a stale reward.
                    controller.granted = false
                    controller.rewardListener?.onAdClosed()
                    // Release comes after both listener calls, so the listener still sees the
                    // controller before it is released.
                    controller.release()
                }
                // These timestamps are written for each live controller, matching or not, both in
                // memory on AdRevenueTracker and under the two store keys. The two values come
                // from separate clock reads, so they may differ by a millisecond.
                val rewardTime = System.currentTimeMillis()
                AdRevenueTracker.rewardDisplayTime = rewardTime
                AdRevenueTracker.store().putLong("reward_ad_display_time", rewardTime)
                val interstitialTime = System.currentTimeMillis()
                AdRevenueTracker.interstitialDisplayTime = interstitialTime
                AdRevenueTracker.store().putLong("interstitial_display_time", interstitialTime)
            }
        }
    }

    override fun onAdClicked(ad: MaxAd) {
        synchronized(listeners) {
            listeners.forEach { ref ->
                val controller = ref.get() ?: return@forEach
                val token = showToken
                AdBundles.adBundle(ad)
                if (controller.matchesInstance(token)) {
                    val cause = controller.sceneName
                    if (cause != null) {
                        val params = Bundle()
                        params.putString("cause_analysis", cause)
                        EventTracker.logEveryTime(params, "rewarded_ad_press")
                    }
                }
            }
        }
    }

    /**
     * Mirrors the interstitial revenue path but tags the report "REWARDED".
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        synchronized(listeners) {
            listeners.forEach { ref ->
                val controller = ref.get() ?: return@forEach
                val token = showToken
                val bundle = AdBundles.adBundle(ad)
                if (controller.matchesInstance(token)) {
                    AdRevenueTracker.reportRevenue(bundle, "REWARDED")
                }
            }
        }
        ad.revenue
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        val params = AdBundles.adBundle(ad)
        params.putString("label", reward.label)
        params.putInt("amount", reward.amount)
        synchronized(listeners) {
            listeners.forEach { ref ->
                val controller = ref.get() ?: return@forEach
                if (controller.matchesInstance(showToken)) {
                    // Only the controller owning the current show is marked granted; the payout
                    // itself waits until onAdHidden.
                    controller.granted = true
                    val cause = controller.sceneName
                    if (cause != null) {
                        val receiveParams = Bundle()
                        receiveParams.putString("cause_analysis", cause)
                        // Like the press event, the receive event is skipped when the controller
                        // has no scene name.
                        EventTracker.logEveryTime(receiveParams, "rewarded_ad_receive")
                    }
                }
            }
        }
        reward.amount
    }

    /**
     * Video start and completion need no handling; the reward flow relies on onUserRewarded and
     * onAdHidden.
     */
    override fun onRewardedVideoStarted(ad: MaxAd) {
    }

    override fun onRewardedVideoCompleted(ad: MaxAd) {
    }
}
