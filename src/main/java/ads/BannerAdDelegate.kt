/*
 * Implements AdsProvider on AppLovin MAX. onCreate builds the interstitial and rewarded units for
 * CommonUtils.activity and sends their callbacks to InterstitialAdForwarder and
 * RewardedAdForwarder, which hold soft references to registered controllers. A request or show
 * first stores the caller's instance id as that forwarder's load or show token, then calls the
 * SDK. Ad calls do nothing until onCreate has found an activity. The banner refuses loads from
 * onDestroy until the next onCreate.
 */
package ads

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.ads.AdsProvider
import app.ads4.InterstitialAdController
import app.ads4.RewardedAdController
import app.util4.CommonUtils
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import java.lang.ref.SoftReference

/**
 * The AppLovin MAX mediation: one interstitial and one rewarded ad unit for the activity, whose
 * callbacks reach the registered controllers through the two forwarders, and an optional banner.
 * The initializer sets up the bidders before the ads are created.
 */
class BannerAdDelegate : AdsProvider {
    var initializer: AdsProvider? = null

    private var interstitial: MaxInterstitialAd? = null
    /**
     * Comes from MaxRewardedAd.getInstance, and onDestroy only drops this reference without
     * calling destroy on it.
     */
    private var rewarded: MaxRewardedAd? = null
    private val banner = BannerAdHolder()

    var userIdentifier: String? = null
        private set

    override fun init(context: Context) {
        initializer?.init(context)
    }

    /** Creates the ad units for the activity that is being created. */
    override fun onCreate() {
        initializer?.onCreate()
        // Without a current activity, no unit is created and the fields keep their previous
        // values.
        val activity = CommonUtils.activity ?: return
        interstitial = MaxInterstitialAd(INTERSTITIAL_UNIT, activity).apply {
            setListener(InterstitialAdForwarder)
            setRevenueListener(InterstitialAdForwarder)
        }
        rewarded = MaxRewardedAd.getInstance(REWARDED_UNIT, activity).apply {
            setListener(RewardedAdForwarder)
            setRevenueListener(RewardedAdForwarder)
        }
        banner.destroyed = false
    }

    override fun onResume() {
        banner.adView?.startAutoRefresh()
    }

    override fun onPause() {
        banner.adView?.stopAutoRefresh()
    }

    override fun onDestroy() {
        interstitial?.destroy()
        interstitial = null
        rewarded = null
        // Clearing loaded and the view makes isAdAvailable and isPlacementLoaded false until the
        // next loadBanner.
        banner.adView?.stopAutoRefresh()
        banner.adView?.destroy()
        banner.adView = null
        banner.loaded = false
        banner.destroyed = true
    }

    override fun addAdListener(listener: InterstitialAdController) {
        // Locks the list, as removal does. Adding one controller twice stores two references, and
        // removing it drops both.
        synchronized(InterstitialAdForwarder.listeners) { InterstitialAdForwarder.listeners.add(SoftReference(listener)) }
    }

    override fun removeAdListener(listener: InterstitialAdController) {
        // Matches by identity. Entries whose controller was already collected are not removed
        // here.
        synchronized(InterstitialAdForwarder.listeners) { InterstitialAdForwarder.listeners.removeAll { it.get() === listener } }
    }

    override fun addBannerListener(listener: RewardedAdController) {
        // Rewarded controllers register through these banner-named methods, with the same locking
        // and identity rules.
        synchronized(RewardedAdForwarder.listeners) { RewardedAdForwarder.listeners.add(SoftReference(listener)) }
    }

    override fun removeBannerListener(listener: RewardedAdController) {
        synchronized(RewardedAdForwarder.listeners) { RewardedAdForwarder.listeners.removeAll { it.get() === listener } }
    }

    override fun isInterstitialReady(): Boolean = interstitial?.isReady == true

    /** The load's callbacks are answered by the controller whose id is the load token. */
    override fun requestInterstitial(instanceId: Int) {
        val ad = interstitial ?: return
        // The id is stored before loadAd and replaced by every later request, so only the latest
        // caller's id is held.
        InterstitialAdForwarder.loadToken = instanceId
        ad.loadAd()
    }

    override fun showInterstitial(instanceId: Int) {
        val ad = interstitial ?: return
        InterstitialAdForwarder.showToken = instanceId
        ad.showAd()
    }

    override fun isRewardedReady(): Boolean = rewarded?.isReady == true

    override fun requestRewarded(instanceId: Int) {
        val ad = rewarded ?: return
        RewardedAdForwarder.loadToken = instanceId
        ad.loadAd()
    }

    override fun showRewarded(instanceId: Int) {
        val ad = rewarded ?: return
        RewardedAdForwarder.showToken = instanceId
        ad.showAd()
    }

    /** Puts the banner view into the container (once) and loads it. */
    override fun loadBanner(bannerContainer: FrameLayout) {
        if (banner.destroyed) return
        // One MaxAdView is reused across loads; it is built from the first container's context.
        val view = banner.adView ?: MaxAdView(BANNER_UNIT, bannerContainer.context).also { banner.adView = it }
        // A view can have only one parent, so it is taken out of an old FrameLayout before it
        // joins a new container.
        if (view.parent !== bannerContainer) {
            (view.parent as? FrameLayout)?.removeView(view)
            bannerContainer.addView(view)
        }
        view.loadAd()
        // Marks that a load was requested; it does not wait for an ad to arrive.
        banner.loaded = true
    }

    override fun showBanner(placement: Int) {
        banner.adView?.apply {
            visibility = View.VISIBLE
            startAutoRefresh()
        }
    }

    override fun hideBanner() {
        banner.adView?.apply {
            visibility = View.INVISIBLE
            stopAutoRefresh()
        }
    }

    /** Gravity of the banner in its container, e.g. Gravity.BOTTOM. */
    override fun setBannerPosition(position: Int) {
        val view = banner.adView ?: return
        // The width always fills the container and the height wraps the banner; nothing happens
        // before the view exists.
        view.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, position)
    }

    override fun isAdAvailable(): Boolean = banner.loaded && !banner.destroyed

    override fun isPlacementLoaded(placement: Int): Boolean = banner.loaded

    /**
     * Also needs the view to be visible, so after hideBanner this is false while isPlacementLoaded
     * stays true.
     */
    override fun isPlacementReady(placement: Int): Boolean = banner.loaded && banner.adView?.visibility == View.VISIBLE

    override fun setUserIdentifier(userIdentifier: String) {
        this.userIdentifier = userIdentifier
    }

    /** No consent form is shown by this mediation set-up. */
    override fun isConsentGiven(): Boolean = false

    companion object {
        const val INTERSTITIAL_UNIT = "house_interstitial"
        const val REWARDED_UNIT = "house_rewarded"
        const val BANNER_UNIT = "house_banner"
    }
}
