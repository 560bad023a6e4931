/*
 * Handles an earned reward by checking whether the ad controller's scene is "watermark". If it is,
 * it logs two analytics events and sends a remove-watermark intent to the view model.
 */
package app.color.ui

import android.os.Bundle

import app.analytics2.EventTracker
import app.ads4.RewardedAdController
import app.ads.network.NetworkMonitor
import app.color.action.ColorDetailViewModel
import app.color.state.RemoveWatermarkIntent
import app.color.state.RemoveWatermarkIntent as RemoveWatermarkAction
import app.color.action.ColorDetailViewModel as CompletedViewModel
import app.viewmodel.BaseViewModel

class WatermarkClickAction2(
  private val data: RewardedAdController,
  private val vm: BaseViewModel,
  private val op: Int
) : NetworkMonitor() {
  override fun onRewardEarned() {
    // Both branches run the same steps because the aliased imports name the same view model class
    // and intent, so op does not change what happens.
    when (op) {
      0 -> {
        // Any other scene name leaves the reward unhandled here. vm must be a
        // ColorDetailViewModel, or the cast throws ClassCastException after both events are
        // logged.
        if (data.sceneName == "watermark") {
          val rewardBundle = Bundle().apply {
            putString("content_information", "removewatermark")
          }
          // Two separate bundles carry the same content_information value and are logged under
          // property_reward and then property_utilization, both before the intent is sent.
          EventTracker.logEveryTime(
            rewardBundle,
            "property_reward"
          )
          val propertyBundle = Bundle().apply {
            putString("content_information", "removewatermark")
          }
          EventTracker.logEveryTime(
            propertyBundle,
            "property_utilization"
          )

          (vm as ColorDetailViewModel).handleIntent(RemoveWatermarkIntent)
        }
      }
      else -> {
        if (data.sceneName == "watermark") {
          val rewardBundle = Bundle().apply {
            putString("content_information", "removewatermark")
          }
          EventTracker.logEveryTime(
            rewardBundle,
            "property_reward"
          )
          val propertyBundle = Bundle().apply {
            putString("content_information", "removewatermark")
          }
          EventTracker.logEveryTime(
            propertyBundle,
            "property_utilization"
          )

          (vm as CompletedViewModel).handleIntent(RemoveWatermarkAction)
        }
      }
    }
  }
}
