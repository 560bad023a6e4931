/*
 * Ties one interstitial ad unit to a lifecycle: it registers the unit with the ad manager on
 * create, keeps the unit's paused and destroyed flags in step with the owner, retries a pending
 * show on resume, and unregisters the unit on destroy.
 */
package com.melnelia.housecolor.ads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import admanager.AdsManager

import adunits.InterstitialAds

internal class InterstitialAdsLifecycleObserver(
    private val interstitialAds: InterstitialAds
) : DefaultLifecycleObserver {

    private val registered: Boolean = true

    override fun onCreate(owner: LifecycleOwner) {
        interstitialAds.destroyed = false

        if (registered) {
            AdsManager.instance.addListener(interstitialAds)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        interstitialAds.paused = false

        if (interstitialAds.pending) {
            interstitialAds.tryShow(false)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        interstitialAds.paused = true
        interstitialAds.updateState(false)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The destroyed flag is set before updateState(true) runs and before the listener is
        // removed.
        interstitialAds.destroyed = true

        if (registered) {
            interstitialAds.updateState(true)
            AdsManager.instance.removeListener(interstitialAds)
        }
    }
}
