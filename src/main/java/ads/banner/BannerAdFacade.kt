/*
 * Implements AdsProvider by forwarding every call, with the same arguments, to one
 * BannerAdDelegate and returning its result unchanged, so banner, interstitial, rewarded, consent
 * and lifecycle requests all reach the same delegate state. The facade holds no state besides that
 * delegate, so any ordering rule between calls, such as initializing before showing, comes from
 * the delegate and not from here.
 */
package ads.banner

import android.content.Context
import android.widget.FrameLayout
import ads.BannerAdDelegate
import ads2.AdsInitializer
import app.ads.AdsProvider
import app.ads4.InterstitialAdController
import app.ads4.RewardedAdController

/**
 * Kotlin 外观类：封装 BannerAdDelegate，将所有调用转发给它。
 */
class BannerAdFacade : AdsProvider {

    /**
     * Built once per facade, with its initializer set inside apply before the property is
     * assigned, so the delegate already has an AdsInitializer when the first forwarded call
     * arrives. Two facades get two separate delegates and share no listeners or placements.
     */
    private val delegate = BannerAdDelegate().apply { initializer = AdsInitializer()  }

    override fun addBannerListener(listener: RewardedAdController) {
        delegate.addBannerListener(listener)
    }

    override fun removeBannerListener(listener: RewardedAdController) {
        delegate.removeBannerListener(listener)
    }

    override fun addAdListener(listener: InterstitialAdController) {
        delegate.addAdListener(listener)
    }

    override fun setBannerPosition(position: Int) {
        delegate.setBannerPosition(position)
    }

    override fun isPlacementReady(placementId: Int): Boolean {
        return delegate.isPlacementReady(placementId)
    }

    override fun showBanner(placementId: Int) {
        delegate.showBanner(placementId)
    }

    override fun loadBanner(bannerContainer: FrameLayout) {
        delegate.loadBanner(bannerContainer)
    }

    override fun isAdAvailable(): Boolean =
        delegate.isAdAvailable()

    override fun removeAdListener(listener: InterstitialAdController) {
        delegate.removeAdListener(listener)
    }

    /**
     * The context is passed straight through and the facade keeps no reference to it.
     */
    override fun init(context: Context) {
        delegate.init(context)
    }

    override fun hideBanner() {
        delegate.hideBanner()
    }

    override fun isPlacementLoaded(placementId: Int): Boolean {
        return delegate.isPlacementLoaded(placementId)
    }

    override fun setUserIdentifier(userIdentifier: String) {
        delegate.setUserIdentifier(userIdentifier)
    }

    override fun isConsentGiven(): Boolean =
        delegate.isConsentGiven()

    /**
     * The lifecycle hooks forward in the same way, so the host has to call them on this facade for
     * the delegate to see them.
     */
    override fun onCreate() {
        delegate.onCreate()
    }

    override fun onDestroy() {
        delegate.onDestroy()
    }

    override fun onPause() {
        delegate.onPause()
    }

    override fun onResume() {
        delegate.onResume()
    }

    override fun isInterstitialReady(): Boolean = delegate.isInterstitialReady()

    /**
     * The instance id is passed through without any check, here and in the rewarded calls below.
     */
    override fun requestInterstitial(instanceId: Int) = delegate.requestInterstitial(instanceId)

    override fun showInterstitial(instanceId: Int) = delegate.showInterstitial(instanceId)

    override fun isRewardedReady(): Boolean = delegate.isRewardedReady()

    override fun requestRewarded(instanceId: Int) = delegate.requestRewarded(instanceId)

    override fun showRewarded(instanceId: Int) = delegate.showRewarded(instanceId)
}
