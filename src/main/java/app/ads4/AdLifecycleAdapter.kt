/*
 * Forwards Android lifecycle callbacks to one ad controller chosen by kind. A kind of 0 casts the
 * target to InterstitialAdController and any other value casts it to RewardedAdController, so a
 * mismatched target throws ClassCastException on the first callback. On create it clears the
 * controller's stop flag and registers it with AdsFacade. Pause flags it and drops any queued
 * retry, and resume clears that flag and reposts a pending retry. Destroy sets the stop flag,
 * clears the pending flag and unregisters it.
 */
package app.ads4

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.AdsFacade

// kind 0: target is an InterstitialAdController, otherwise a RewardedAdController
class AdLifecycleAdapter(
    val target: Any,
    val kind: Int
) : DefaultLifecycleObserver {

    /**
     * Fixed at true, so the listener registration in onCreate and the cancel-and-remove in
     * onDestroy always run.
     */
    val reportEvents: Boolean = true

    override fun onCreate(owner: LifecycleOwner) {
        if (kind == 0) {
            val ad = target as InterstitialAdController
            ad.released = false
            if (reportEvents) {
                        AdsFacade.addAdListener(ad)
            }
        } else {
            val ad = target as RewardedAdController
            ad.paused = false
            if (reportEvents) {
                 AdsFacade.addBannerListener(ad)
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (kind == 0) {
            val ad = target as InterstitialAdController
            ad.paused = false

            if (ad.pendingShow) {
                ad.scheduleRetry(false)
            }
        } else {
            val ad = target as RewardedAdController
            ad.pendingShow = false
            if (ad.pendingRetry) {
                ad.scheduleRetry(false)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        if (kind == 0) {
            val ad = target as InterstitialAdController
            ad.paused = true
            ad.cancelScheduledShow(false)
        } else {
            val ad = target as RewardedAdController
            // For the rewarded controller, pendingShow is the pause marker its scheduleRetry
            // reads, while paused is set only on destroy.
            ad.pendingShow = true
            ad.cancelScheduledShow(false)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (kind == 0) {
            val ad = target as InterstitialAdController
            ad.released = true
            if (reportEvents) {
                ad.cancelScheduledShow(true)
               AdsFacade.removeAdListener(ad)
            }
        } else {
            val ad = target as RewardedAdController
            ad.paused = true
            if (reportEvents) {
                ad.cancelScheduledShow(true)
               AdsFacade.removeBannerListener(ad)
            }
        }
    }
}
