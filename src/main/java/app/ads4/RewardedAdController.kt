/*
 * Shows a rewarded ad through AdsFacade under this instance's id, or toasts and requests a load
 * when none is ready, and logs activate, display and view events for the scene. onAdDisplayed
 * notifies rewardListener and stamps both the reward and interstitial display times, which the
 * interstitial controller reads for its gaps. Retries follow the interstitial pattern, with
 * pendingShow acting as the pause marker and paused blocking all loads.
 */
package app.ads4

import android.os.Bundle
import com.melnelia.housecolor.R
import app.ads.AdsFacade
import app.analytics2.EventTracker
import app.ads.network.NetworkMonitor
import app.resources.BundleFactory
import app.thread.AppThreads
import app.toast.Toaster
import app.startup.AdClickableImage

class RewardedAdController {

    var sceneName: String? = null

    val instanceId: Int = AdClickableImage.nextInstanceId++

    var pendingShow = false

    var pendingRetry = false

    /**
     * Set by the lifecycle adapter on destroy; while it is true, release and scheduleRetry do
     * nothing.
     */
    @Volatile
    var paused = false

    var granted = false

    val retryTask = Runnable { release() }

    var rewardListener: NetworkMonitor? = null

    fun matchesInstance(other: Int): Boolean = instanceId == other

    fun onAdDisplayed(instanceId: Int, extras: Bundle) {
        if (matchesInstance(instanceId)) {
            AdRevenueTracker.addRewardCount()
            val netName = extras.getString("net_name")
            sceneName?.let { scene ->
                EventTracker.logEveryTime(BundleFactory.stringBundle("cause_analysis", scene).apply {
                    putString("ad_platform", netName.orEmpty())
                }, "rewarded_ad_display")
            }
            sceneName?.let { scene ->
                EventTracker.logEveryTime(Bundle().apply {
                    putString("cause_analysis", scene)
                }, "rewarded_ad_view")
            }
            rewardListener?.onRewardedShown()
        }
        // Runs for every displayed callback, matched or not, so any rewarded display delays the
        // next interstitial.
        AdRevenueTracker.rewardDisplayTime = System.currentTimeMillis();
        AdRevenueTracker.store().putLong("reward_ad_display_time", AdRevenueTracker.rewardDisplayTime);
        AdRevenueTracker.interstitialDisplayTime = System.currentTimeMillis();
        AdRevenueTracker.store().putLong("interstitial_display_time", AdRevenueTracker.interstitialDisplayTime);

    }

    fun cancelScheduledShow(clearFlag: Boolean) {
        if (clearFlag) {
            pendingRetry = false
        }
        AppThreads.removeFromUi(retryTask)
    }

    fun scheduleRetry(force: Boolean) {
        if (AdsFacade.isRewardedReady()) return
        if (paused) return
        pendingRetry = true
        // pendingShow is set by the adapter's onPause, so a paused host queues no retry unless
        // forced.
        val paused = pendingShow
        if (force || !paused) {
            cancelScheduledShow(false)
            AppThreads.postToUi(retryTask,2000L)
        }
    }

    /**
     * Records the scene before showing so the display callbacks can tag their events with it.
     */
    fun activate(scene: String) {
        sceneName = scene
        if (AdsFacade.isRewardedReady()) {
            AdsFacade.showRewarded(instanceId)

            val data = Bundle().apply {
                putString("status", "yes")
                putString("cause_analysis", scene)
            }
            EventTracker.logEveryTime(data, "rewarded_ad_activate")
        } else {
            Toaster.show(R.string.ad_not_loaded)
            release()

            val data = Bundle().apply {
                putString("status", "none")
                putString("cause_analysis", scene)
            }
            EventTracker.logEveryTime(data, "rewarded_ad_activate")
        }
    }

    /**
     * Drops any queued retry and clears pendingRetry before requesting a new ad.
     */
    fun release() {
        if (paused) return
        cancelScheduledShow(true)
        AdsFacade.requestRewarded(instanceId)
    }
}
