/*
 * Decides whether an interstitial may show, asks AdsFacade to show or load one under this
 * instance's id, and logs display and finish events for the current scene. AdsFacade callbacks
 * reach onAdDisplayed and onAdClosed, which act only when the id matches, and both stamp
 * AdRevenueTracker's last-display time that activate reads to enforce gaps. A failed show or a
 * close calls release to request a new ad, and scheduleRetry posts retryTask to rerun release
 * after two seconds.
 */
package app.ads4

import config.AppPreferences
import android.os.Bundle
import androidx.compose.runtime.MutableState
import app.ads.AdsFacade
import app.analytics.AnalyticsRegistry
import app.analytics2.EventTracker
import app.colordetail.ColorGameStats
import app.resources.BundleFactory
import app.thread.AppThreads
import app.util4.CommonUtils
import ads.callbacks.ForwardingCallback
import billing.AppConfig
import app.startup.AdClickableImage
import kotlin.math.abs

class InterstitialAdController {

    var sceneName: String? = null

    /**
     * Taken from a shared counter, so each controller created gets a distinct id for matching
     * callbacks.
     */
    val instanceId: Int = AdClickableImage.nextInstanceId++

    var displayTimeMillis: Long = 0L

    var pendingShow = false

    @Volatile
    var released = false

    @Volatile
    var paused = false

    val retryTask = Runnable { release() }

    var displayState: ForwardingCallback? = null

    fun matchesInstance(other: Int): Boolean = instanceId == other

    /**
     * Records the display time in memory and in the store, bumps the interstitial count, and sets
     * the bound displayState's adShowing to true.
     */
    fun onAdDisplayed(instanceId: Int, extras: Bundle) {
        if (matchesInstance(instanceId)) {
            displayTimeMillis = System.currentTimeMillis()
            AdRevenueTracker.interstitialDisplayTime = displayTimeMillis
            AdRevenueTracker.store().putLong("interstitial_display_time", displayTimeMillis)
            AdRevenueTracker.addInterstitialCount()
            val netName = extras.getString("net_name")
            sceneName?.let { scene ->
                EventTracker.logEveryTime(BundleFactory.stringBundle("cause_analysis", scene).apply {
                    putString("ad_platform", netName.orEmpty())
                }, "interstitial_ad_display")
            }
            displayState?.let { (it.adShowing as MutableState<Boolean>).value = true }
        }
    }

    fun onAdClosed(instanceId: Int, extras: Bundle) {
        if (matchesInstance(instanceId)) {
            if (displayTimeMillis <= 0L) {
                displayTimeMillis = System.currentTimeMillis()
            }
            // abs keeps the elapsed value non-negative if the clock moved backward.
            val elapsed = abs(System.currentTimeMillis() - displayTimeMillis)
            val netName = extras.getString("net_name")
            val durationSec = CommonUtils.clampDelay(3, elapsed, 0L)
            sceneName?.let { scene ->
                EventTracker.logEveryTime(BundleFactory.stringBundle("cause_analysis", scene).apply {
                    putLong("time", CommonUtils.clampDelay(3, durationSec, 0L))
                    putString("ad_platform", netName.orEmpty())
                }, "interstitial_ad_finish")
            }
            displayState?.let { (it.adShowing as MutableState<Boolean>).value = false }
            release()
        }
        // Runs even for another instance's close, so any interstitial close restarts the interval
        // checked in activate.
        AdRevenueTracker.interstitialDisplayTime = System.currentTimeMillis();
        AdRevenueTracker.store().putLong("interstitial_display_time", AdRevenueTracker.interstitialDisplayTime);
    }

    fun cancelScheduledShow(clearFlag: Boolean) {
        if (clearFlag) {
            pendingShow = false
        }
        AppThreads.removeFromUi(retryTask)
    }

    /**
     * Skips when an ad is already loaded or the controller is released. Otherwise it marks
     * pendingShow and, unless paused without force, replaces any queued retry with one two seconds
     * out.
     */
    fun scheduleRetry(force: Boolean) {
        if (AdsFacade.isInterstitialReady()) return
        if (released) return
        pendingShow = true
        val paused = paused
        if (force || !paused) {
            cancelScheduledShow(false)
            AppThreads.postToUi(retryTask,2000L)
        }
    }

    fun activate(sceneName: String) {
        val config = !AppConfig.adsRemoved
        var canShow = false
        if (config) {
            val colorGameOpened = ColorGameStats.colorGameOpened
            val runningInfo = AnalyticsRegistry.getRunningInfo()
            val warmTimeMs = runningInfo!!.installTime
            val installedMs = abs(System.currentTimeMillis() - warmTimeMs)
            // Skips only while both limits hold. With a minimum of 3 games and 600 seconds, a user
            // with 2 games and 300 seconds installed is skipped, but 4 games or 601 seconds passes
            // this check.
            if (colorGameOpened <= AppPreferences.interstitialMinGames && installedMs < AppPreferences.interstitialMinInstallSeconds * 1000L) {
                return
            }
            val nowMs = System.currentTimeMillis()

            // -1 marks the cached time as unloaded, so the store is read once. A missing key
            // yields 0, which makes the elapsed time large and lets the interval check pass.
            if (AdRevenueTracker.interstitialDisplayTime == -1L) AdRevenueTracker.interstitialDisplayTime = AdRevenueTracker.store().getLong("interstitial_display_time", 0L)
            if (abs(nowMs - AdRevenueTracker.interstitialDisplayTime) < AppPreferences.interstitialIntervalSeconds * 1000L) return;

            if (AdRevenueTracker.rewardDisplayTime == -1L) AdRevenueTracker.rewardDisplayTime = AdRevenueTracker.store().getLong("reward_ad_display_time", 0L)
            val lastReward = AdRevenueTracker.rewardDisplayTime
            // A rewarded ad shown under 90 seconds ago blocks the interstitial; a stored time of 0
            // never blocks.
            if (lastReward > 0 && abs(System.currentTimeMillis() - lastReward) < 90* 1000L) return
            else canShow = true;
        }

        if (canShow) {
            this.sceneName = sceneName
            val isReady = AdsFacade.isInterstitialReady()
            if (isReady) {
                AdsFacade.showInterstitial(instanceId)

                val data = Bundle().apply {
                    putString("status", "yes")
                    putString("cause_analysis", sceneName)
                }
                EventTracker.logEveryTime(data, "interstitial_ad_activate")
            } else {
                // No ad is ready, so release requests one instead of showing.
                release()
                val data = Bundle().apply {
                    putString("status", "none")
                    putString("cause_analysis", sceneName)
                }
                EventTracker.logEveryTime(data, "interstitial_ad_activate")
            }
        }
    }

    fun release() {
        if (released) return
        cancelScheduledShow(true)
        AdsFacade.requestInterstitial(instanceId)
    }
}
