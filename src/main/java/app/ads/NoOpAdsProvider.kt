/*
 * Base AdsProvider whose overrides do nothing: every query shown here answers false and every
 * command is empty. A subclass gets inert ad behaviour for these members and overrides only what
 * it needs.
 */
package app.ads

import android.widget.FrameLayout
import app.ads4.InterstitialAdController
import app.ads4.RewardedAdController

abstract class NoOpAdsProvider : AdsProvider {
    override fun isAdAvailable(): Boolean {
       return false
    }

    override fun showBanner(placement: Int) {}

    override fun onResume() {}
    override fun onPause() {}
    override fun onDestroy() {}

    override fun loadBanner(bannerContainer: FrameLayout) {}
    override fun setBannerPosition(position: Int) {}
    override fun hideBanner() {}

    override fun isPlacementLoaded(placement :Int) :Boolean{
        return false
    }

    override fun isPlacementReady(placement :Int) :Boolean{
        return false
    }

    override fun addAdListener(listener: InterstitialAdController) { }

    override fun addBannerListener(listener: RewardedAdController) { }

    override fun removeAdListener(listener: InterstitialAdController) { }


    override fun removeBannerListener(listener: RewardedAdController) { }

    /**
     * Ignores the identifier; nothing is stored.
     */
    override fun setUserIdentifier(userIdentifier: String) {

    }

    /**
     * Reports no consent, so callers that check it treat consent as absent.
     */
    override fun isConsentGiven(): Boolean {
        return false
    }
}
