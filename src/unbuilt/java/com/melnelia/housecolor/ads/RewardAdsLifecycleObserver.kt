/*
 * Mirrors the interstitial observer for a reward ad unit: listener registration lasts from create
 * to destroy, paused follows pause and resume, and a show still pending at resume is retried.
 */
package com.melnelia.housecolor.ads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import admanager.AdsManager

import adunits.RewardAds

internal class RewardAdsLifecycleObserver(
    private val rewardAds: RewardAds
) : DefaultLifecycleObserver {

    private val registered: Boolean = true

    override fun onCreate(owner: LifecycleOwner) {
        rewardAds.destroyed = false

        if (registered) {
            AdsManager.instance.addListener(rewardAds)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        rewardAds.paused = false

        if (rewardAds.pending) {
            rewardAds.tryShow(false)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // paused is set before updateState(false), so the update runs with the flag already
        // raised.
        rewardAds.paused = true
        rewardAds.updateState(false)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        rewardAds.destroyed = true

        if (registered) {
            rewardAds.updateState(true)
            AdsManager.instance.removeListener(rewardAds)
        }
    }
}
