/*
 * Declares the contract every ad mediation implements. The full-screen ad methods have default
 * bodies, so a provider without interstitial or rewarded ads only needs the banner, lifecycle,
 * listener and consent methods.
 */
package app.ads

import android.content.Context
import android.widget.FrameLayout
import app.ads4.InterstitialAdController
import app.ads4.RewardedAdController

/**
 * An ad mediation behind AdsFacade: SDK set-up and lifecycle, the banner, and the interstitial and
 * rewarded slots. A controller registers itself (addAdListener / addBannerListener) and passes its
 * instance id to request, show and hear about its ad.
 */
interface AdsProvider {
    fun isAdAvailable(): Boolean
    fun showBanner(placement: Int)
    fun onResume()
    fun onPause()
    fun onCreate()
    fun onDestroy()
    fun loadBanner(bannerContainer: FrameLayout)
    fun setBannerPosition(position: Int)
    fun hideBanner()
    fun isPlacementLoaded(placement: Int): Boolean
    fun isPlacementReady(placement: Int): Boolean
    fun init(context: Context)
    fun addAdListener(listener: InterstitialAdController)
    fun addBannerListener(listener: RewardedAdController)
    fun removeAdListener(listener: InterstitialAdController)
    fun removeBannerListener(listener: RewardedAdController)
    fun setUserIdentifier(userIdentifier: String)
    fun isConsentGiven(): Boolean

    /**
     * By default nothing is ever ready, and requests and shows are ignored, so callers may use
     * these on any provider.
     */
    fun isInterstitialReady(): Boolean = false
    fun requestInterstitial(instanceId: Int) {}
    fun showInterstitial(instanceId: Int) {}
    fun isRewardedReady(): Boolean = false
    fun requestRewarded(instanceId: Int) {}
    fun showRewarded(instanceId: Int) {}
}
