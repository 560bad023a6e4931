/*
 * Fans each interstitial MAX callback out to every registered controller whose soft reference has
 * not been cleared, holding the list's lock while it iterates. Load callbacks read loadToken and
 * display, click and revenue callbacks read showToken; the controller's matchesInstance check on
 * that token decides whether analytics events, retries or revenue reports run for it. Load success
 * and failure are logged as the same event, with status "true" or "false". Display and hide are
 * handed straight to the controller together with showToken, so the token check happens inside the
 * controller.
 */
package ads

import app.ads4.InterstitialAdController
import adinfo.AdBundles
import app.analytics2.EventTracker
import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import app.ads4.AdRevenueTracker
import java.lang.ref.SoftReference

/**
 * Shared listener for interstitial ads.
 * It forwards MAX callbacks to every registered controller that is still
 * alive; most events only act on controllers that match the current
 * load or show token.
 */
object InterstitialAdForwarder : MaxAdListener, MaxAdRevenueListener {
    /**
     * Controllers are held softly, so the garbage collector can reclaim them under memory
     * pressure; cleared entries are skipped, not removed. Any code that changes this list while a
     * callback runs should lock the same list object, or iteration can throw
     * ConcurrentModificationException.
     */
    @JvmField
    val listeners = ArrayList<SoftReference<InterstitialAdController>>()

    // Tokens that controllers compare against to tell whether a callback is theirs.
    @JvmField
    var loadToken: Int = 10000

    /**
     * Read by display, hide, click and revenue callbacks; loadToken covers the load callbacks.
     */
    @JvmField
    var showToken: Int = 10000

    override fun onAdLoaded(ad: MaxAd) {
        // Each callback iterates under this monitor, so callbacks arriving on different threads
        // run one at a time.
        synchronized(listeners) {
            listeners.forEach { ref ->
                val controller = ref.get() ?: return@forEach
                val token = loadToken
                AdBundles.adBundle(ad)
                if (controller.matchesInstance(token)) {
                    val params = Bundle()
                    params.putString("status", "true")
                    EventTracker.logEveryTime(params, "interstitial_ad_load")
                }
                // This runs for every live controller, not only the one matching loadToken.
                controller.cancelScheduledShow(true)
            }
        }
        ad.networkName
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        synchronized(listeners) {
            listeners.forEach { ref ->
                val controller = ref.get() ?: return@forEach
                val token = loadToken
                AdBundles.errorBundle(null, error)
                if (controller.matchesInstance(token)) {
                    val params = Bundle()
                    params.putString("status", "false")
                    EventTracker.logEveryTime(params, "interstitial_ad_load")
                    // Only the controller matching the token reschedules; the other controllers
                    // ignore the failure.
                    controller.scheduleRetry(false)
                }
            }
        }
        error.message
    }

    override fun onAdDisplayed(ad: MaxAd) {
        synchronized(listeners) {
            listeners.forEach { ref ->
                val controller = ref.get() ?: return@forEach
                // No token check is made here; the controller receives showToken and the ad bundle
                // and applies its own check.
                controller.onAdDisplayed(showToken, AdBundles.adBundle(ad))
            }
        }
        ad.networkName
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        synchronized(listeners) {
            listeners.forEach { ref ->
                val controller = ref.get() ?: return@forEach
                val token = showToken
                AdBundles.errorBundle(ad, error)
                if (controller.matchesInstance(token)) {
                    controller.scheduleRetry(false)
                }
            }
        }
        error.message
    }

    override fun onAdHidden(ad: MaxAd) {
        synchronized(listeners) {
            listeners.forEach { ref ->
                val controller = ref.get() ?: return@forEach
                controller.onAdClosed(showToken, AdBundles.adBundle(ad))
            }
        }
        ad.networkName
    }

    override fun onAdClicked(ad: MaxAd) {
        synchronized(listeners) {
            listeners.forEach { ref ->
                val controller = ref.get() ?: return@forEach
                val token = showToken
                AdBundles.adBundle(ad)
                if (controller.matchesInstance(token)) {
                    // The press event is logged only when the matching controller has a scene
                    // name; a null name skips it silently.
                    val cause = controller.sceneName
                    if (cause != null) {
                        val params = Bundle()
                        params.putString("cause_analysis", cause)
                        EventTracker.logEveryTime(params, "interstitial_ad_press")
                    }
                }
            }
        }
        ad.networkName
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        synchronized(listeners) {
            listeners.forEach { ref ->
                val controller = ref.get() ?: return@forEach
                val token = showToken
                val bundle = AdBundles.adBundle(ad)
                if (controller.matchesInstance(token)) {
                    // Revenue is attributed only once, to the controller owning the current show.
                    AdRevenueTracker.reportRevenue(bundle, "INTER")
                }
            }
        }
        ad.revenue
    }
}
