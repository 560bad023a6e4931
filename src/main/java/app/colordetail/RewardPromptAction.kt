/*
 * Listens to a rewarded ad on the paint screen. It keeps promptVisible in step with the ad being
 * shown and closed, and credits hints through the view model when a reward is earned. kind selects
 * the reward, and it is granted only if the controller's sceneName matches that kind's scene;
 * otherwise nothing is logged or credited.
 */
package app.colordetail

import android.os.Bundle
import androidx.compose.runtime.MutableState
import app.ads.network.NetworkMonitor
import app.analytics2.EventTracker
import app.ads4.RewardedAdController
import app.color2.ColorFillIntent
import app.colorui.DelayedTask

/**
 * 奖励广告回调：
 * kind=0: hint_popped 奖励 → 2 提示券
 * kind=1: ngift 奖励 → 3 提示券
 * 其他: hint_zoomIn 奖励 → 1 提示券
 */
class RewardPromptAction(
    val promptVisible: MutableState<Boolean>,
    val rewardAdController: RewardedAdController,
    val rewardedPrefetch: DelayedTask,
    val viewModel: ColorFillViewModel,
    val kind: Int
) : NetworkMonitor() {

    override fun onRewardedShown() {
        promptVisible.value = true
    }

    override fun onAdClosed() {
        promptVisible.value = false
    }

    /**
     * Each branch logs property_reward, then passes the matching intent to
     * rewardedPrefetch.schedule. The view model adds the hints when the scheduled call runs.
     */
    override fun onRewardEarned() {
        when (kind) {
            0 -> {
                if (rewardAdController.sceneName == "hint_popped") {
                    val bundle = Bundle()
                    bundle.putString("content_information", "2hint")
                    EventTracker.logEveryTime(bundle, "property_reward")
                    rewardedPrefetch.schedule(2, 1650L) { viewModel.handleIntent(ColorFillIntent.Popup) }
                }
            }
            1 -> {
                if (rewardAdController.sceneName == "ngift") {
                    val bundle = Bundle()
                    bundle.putString("content_information", "giftbox")
                    EventTracker.logEveryTime(bundle, "property_reward")
                    rewardedPrefetch.schedule(3, 1650L) { viewModel.handleIntent(ColorFillIntent.Gift) }
                }
            }
            else -> {
                // Any kind other than 0 or 1 lands here. For example, 2 expects the hint_zoomIn
                // scene.
                if (rewardAdController.sceneName == "hint_zoomIn") {
                    val bundle = Bundle()
                    bundle.putString("content_information", "1hint")
                    EventTracker.logEveryTime(bundle, "property_reward")
                    rewardedPrefetch.schedule(1, 1650L) { viewModel.handleIntent(ColorFillIntent.ZoomIn) }
                }
            }
        }
    }
}
