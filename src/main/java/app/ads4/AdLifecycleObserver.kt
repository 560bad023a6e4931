/*
 * Relays host lifecycle events to AdsFacade. On create it also builds fresh interstitial and
 * rewarded controllers, publishes them through AdClickableImage and attaches an AdLifecycleAdapter
 * for each to the given Lifecycle; destroy clears those references.
 */
package app.ads4

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ads.AdsFacade
import app.runnables.InitTask
import app.startup.AdClickableImage
import app.thread.AppThreads

class AdLifecycleObserver(
    val lifecycle: Lifecycle?
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        AdsFacade.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        AdsFacade.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        AdsFacade.onDestroy()
        // 释放对广告控制器的全局引用
        AdClickableImage.interstitial = null
        AdClickableImage.rewarded = null
    }

    override fun onCreate(owner: LifecycleOwner) {
        AdsFacade.onCreate()
        // 在 onCreate 中创建新的广告控制器并绑定到 Lifecycle
        val interstitial = InterstitialAdController()
        // With a null lifecycle the controllers are still published but get no adapter callbacks,
        // so their listeners are never registered.
        val li = lifecycle
        if (li != null) {
            val interLifecycle = AdLifecycleAdapter(interstitial, 0)
            li.addObserver(interLifecycle)
        }
        AdClickableImage.interstitial = interstitial
        val rewarded = RewardedAdController()
        if (li != null) {
            val rewardLifecycle = AdLifecycleAdapter(rewarded, 1)
            li.addObserver(rewardLifecycle)
        }
        AdClickableImage.rewarded = rewarded
        // Posts InitTask(5) to the UI thread after a one-second delay.
        AppThreads.postToUi(InitTask(5), 1000L)
    }
}
