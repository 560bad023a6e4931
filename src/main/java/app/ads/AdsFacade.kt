/*
 * Routes every ad call through one lazily built AdsProvider, so callers never touch the ad SDK
 * directly. Most methods first check AppConfig.adsDisabled and return early, with queries
 * answering false. onDestroy, hideBanner, addAdListener and removeBannerListener skip that check,
 * so teardown and some listener bookkeeping still run. Every forwarded call sits in a try block
 * that swallows any Throwable, so a broken or missing provider turns commands into no-ops and
 * queries into false. The provider is built on the first forwarded call, so whichever method runs
 * first pays the construction cost.
 */
package app.ads

import android.content.Context
import android.widget.FrameLayout
import app.ads4.InterstitialAdController
import app.ads4.RewardedAdController
import billing.AppConfig

object AdsFacade : AdsProvider {
    /**
     * Built by PROVIDER_FACTORY on first read. Kotlin's default lazy is synchronized, so
     * concurrent first calls create only one instance, and a factory that throws leaves the value
     * unset so the next read tries again.
     */
    private val provider : Lazy<Any?> = lazy(ProviderFactory.PROVIDER_FACTORY)
    /**
     * Holds the MOCK_FACTORY result, which is created only if this value is read. That factory
     * yields null when the mock class cannot be loaded.
     */
    private val mock : Lazy<Any?> = lazy(ProviderFactory.MOCK_FACTORY)


    /**
     * Casts the lazy value, so a null from the factory makes this cast throw. Every caller in this
     * object catches that and falls back to doing nothing or returning false.
     */
    fun getProvider() : AdsProvider = provider.value as AdsProvider

    override fun isAdAvailable(): Boolean {
        return if (AppConfig.adsDisabled) return false else {
            try {
                getProvider().isAdAvailable()
            } catch (e : Throwable) {
                false
            }
        }
    }

    override fun showBanner(placement: Int)  {

        if (AppConfig.adsDisabled) return else {
            try {
                getProvider().showBanner(placement)
            } catch (e : Throwable) {
            }
        }

    }

    override fun onResume() {

        if (AppConfig.adsDisabled) return else {
            try {
                getProvider().onResume()
            } catch (e : Throwable) {
            }
        }

    }

    override fun onPause() {
        if (AppConfig.adsDisabled) return else {
            try {
                getProvider().onPause()
            } catch (e : Throwable) {
            }
        }
    }

    override fun onCreate() {
        if (AppConfig.adsDisabled) return else {
            try {
                getProvider().onCreate()
            } catch (e : Throwable) {
            }
        }
    }

    /**
     * Not gated by adsDisabled, so the provider is still asked to release its resources. With ads
     * disabled, this may be the call that first builds the provider.
     */
    override fun onDestroy() {
        try {
            getProvider().onDestroy()
        } catch (e : Throwable) {
        }
    }

    override fun loadBanner(bannerContainer: FrameLayout) {
        if (AppConfig.adsDisabled) return else {
            try {
                getProvider().loadBanner(bannerContainer)
            } catch (e : Throwable) {
            }
        }
    }

    override fun setBannerPosition(position: Int) {
        if (AppConfig.adsDisabled) return else {
            try {
                getProvider().setBannerPosition(position)
            } catch (e : Throwable) {
            }
        }
    }

    override fun hideBanner() {
        try {
            getProvider().hideBanner()
        } catch (e : Throwable) {
        }
    }

    override fun isPlacementLoaded(placement :Int) :Boolean{

        return if (AppConfig.adsDisabled) return false else {
            try {
                getProvider().isPlacementLoaded(placement)
            } catch (e : Throwable) {
                false
            }
        }

    }

    override fun isPlacementReady(placement :Int) :Boolean{

        return if (AppConfig.adsDisabled) return false else {
            try {
                getProvider().isPlacementReady(placement)
            } catch (e : Throwable) {
                false
            }
        }

    }

    override fun init(context: Context) {
        if (AppConfig.adsDisabled) return else {
            try {
                getProvider().init(context)
            } catch (e : Throwable) {
            }
        }

    }

    /**
     * Adding an InterstitialAdController ignores adsDisabled, while removeAdListener checks it.
     * For RewardedAdController it is the other way round: the add checks the flag and the remove
     * does not.
     */
    override fun addAdListener(listener: InterstitialAdController) {
        try {
            getProvider().addAdListener(listener)
        } catch (e : Throwable) {
        }
    }

    override fun addBannerListener(listener: RewardedAdController) {
        if (AppConfig.adsDisabled) return else {
            try {
                getProvider().addBannerListener(listener)
            } catch (e : Throwable) {
            }
        }
    }

    override fun removeAdListener(listener: InterstitialAdController) {
        if (AppConfig.adsDisabled) return else {
            try {
                getProvider().removeAdListener(listener)
            } catch (e : Throwable) {
            }
        }
    }

    override fun removeBannerListener(listener: RewardedAdController) {
        try {
            getProvider().removeBannerListener(listener)
        } catch (e : Throwable) {
        }
    }

    override fun setUserIdentifier(userIdentifier: String) {
        if (AppConfig.adsDisabled) return else {
            try {
                getProvider().setUserIdentifier(userIdentifier)
            } catch (e : Throwable) {
            }
        }
    }

    override fun isConsentGiven(): Boolean {
        return if (AppConfig.adsDisabled) return false else {
            try {
                getProvider().isConsentGiven()
            } catch (e : Throwable) {
                false
            }
        }
    }

    /**
     * Same guard as the other queries, written as one expression: false when ads are disabled or
     * the provider throws, otherwise the provider's answer.
     */
    override fun isInterstitialReady(): Boolean {
        return if (AppConfig.adsDisabled) false else try {
            getProvider().isInterstitialReady()
        } catch (e: Throwable) {
            false
        }
    }

    override fun requestInterstitial(instanceId: Int) {
        if (AppConfig.adsDisabled) return
        try {
            getProvider().requestInterstitial(instanceId)
        } catch (e: Throwable) {
        }
    }

    override fun showInterstitial(instanceId: Int) {
        if (AppConfig.adsDisabled) return
        try {
            getProvider().showInterstitial(instanceId)
        } catch (e: Throwable) {
        }
    }

    override fun isRewardedReady(): Boolean {
        return if (AppConfig.adsDisabled) false else try {
            getProvider().isRewardedReady()
        } catch (e: Throwable) {
            false
        }
    }

    override fun requestRewarded(instanceId: Int) {
        if (AppConfig.adsDisabled) return
        try {
            getProvider().requestRewarded(instanceId)
        } catch (e: Throwable) {
        }
    }

    override fun showRewarded(instanceId: Int) {
        if (AppConfig.adsDisabled) return
        try {
            getProvider().showRewarded(instanceId)
        } catch (e: Throwable) {
        }
    }

    /** Leaving the painting (or opening the store from it): its banner goes away. */
    fun onPaintExit() = hideBanner()

    /**
     * Identical to onPaintExit: both only hide the banner, and neither is gated by adsDisabled.
     */
    fun resetAds() = hideBanner()
}
