/*
 * Passes the owner's lifecycle events on to the ad manager. On create it also builds one
 * interstitial unit and one reward unit, each with its own observer, and publishes them through
 * AdHolder until destroy clears them.
 */
package com.melnelia.housecolor.ads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import admanager.AdsManager

import adstate.AdHolder

import scheduler.DelayedTasks

import tasks.RunnableTask

import adunits.InterstitialAds
import adunits.RewardAds

internal class AdsInstanceLifecycleObserver(
    private val lifecycle: Lifecycle?
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        AdsManager.instance.onCreate()

        InterstitialAds().also {
            // addObserver brings a new observer up to the lifecycle's current state, so the unit
            // observer still gets its onCreate. With a null lifecycle the unit is stored but never
            // observed.
            lifecycle?.addObserver(InterstitialAdsLifecycleObserver(it))
            AdHolder.interstitialAds = it
        }

        RewardAds().also {
            lifecycle?.addObserver(RewardAdsLifecycleObserver(it))
            AdHolder.rewardAds = it
        }

        DelayedTasks.runDelayed(RunnableTask(9), 1000L)
    }

    override fun onResume(owner: LifecycleOwner) {
        AdsManager.instance.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        AdsManager.instance.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        AdsManager.instance.onDestroy()
        AdHolder.interstitialAds = null
        AdHolder.rewardAds = null
    }
}
