/*
 * Drives InterstitialAdController.activate against timestamps planted in AdRevenueTracker, and
 * treats a rise in interstitialCount as a shown ad. setUp wires the app context, a live activity
 * and AdsFacade. It then zeroes the games and install-age gates and sets a 60 s interval, so only
 * the timing rules under test decide. tearDown restores the saved preferences and clears the
 * shared display times.
 */
package app.ads4

import androidx.activity.ComponentActivity
import app.ads.AdsFacade
import app.util4.CommonUtils
import billing.AppConfig
import config.AppPreferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An interstitial shows only after its interval, 90 s after a rewarded ad, and never to premium users. */
@RunWith(RobolectricTestRunner::class)
class InterstitialPacingTest {
    private lateinit var controller: InterstitialAdController
    /**
     * Captured before setUp overwrites them, so tearDown can put the real values back for later
     * tests.
     */
    private val minGames = AppPreferences.interstitialMinGames
    private val minInstall = AppPreferences.interstitialMinInstallSeconds
    private val interval = AppPreferences.interstitialIntervalSeconds

    @Before
    fun setUp() {
        CommonUtils.appContext = RuntimeEnvironment.getApplication()
        CommonUtils.activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AdsFacade.onCreate()
        controller = InterstitialAdController()
        AdsFacade.addAdListener(controller)
        controller.release()
        AppPreferences.interstitialMinGames = 0
        AppPreferences.interstitialMinInstallSeconds = 0
        AppPreferences.interstitialIntervalSeconds = 60
        // A global flag: premiumUsersSeeNone sets it, and every test must start unsubscribed.
        AppConfig.isSubscribed = false
    }

    @After
    fun tearDown() {
        AdsFacade.removeAdListener(controller)
        AppConfig.isSubscribed = false
        AppPreferences.interstitialMinGames = minGames
        AppPreferences.interstitialMinInstallSeconds = minInstall
        AppPreferences.interstitialIntervalSeconds = interval
        // Set back to -1 so the planted times do not carry into later tests.
        AdRevenueTracker.interstitialDisplayTime = -1L
        AdRevenueTracker.rewardDisplayTime = -1L
    }

    /** Whether activate shows the ad, the last interstitial and rewarded ad (0: none) that many ms ago. */
    private fun shown(lastInterstitialAgo: Long, lastRewardedAgo: Long?): Boolean {
        val now = System.currentTimeMillis()
        AdRevenueTracker.interstitialDisplayTime = now - lastInterstitialAgo
        // No rewarded ad maps to 0L, an epoch time far enough back that the rewarded-ad gap never
        // blocks.
        AdRevenueTracker.rewardDisplayTime = lastRewardedAgo?.let { now - it } ?: 0L
        val before = AdRevenueTracker.interstitialCount
        controller.activate("quit_paint")
        return AdRevenueTracker.interstitialCount > before
    }

    @Test
    fun waitsForTheIntervalSinceTheLastInterstitial() {
        // 30 s is under the 60 s interval set in setUp, and 61 s is just over it.
        assertFalse(shown(30_000, null))
        assertTrue(shown(61_000, null))
    }

    @Test
    fun waits90SecondsAfterARewardedAd() {
        // Both cases clear the interval at 120 s. Only the rewarded gap differs: 60 s blocks under
        // the 90 s rule and 91 s passes.
        assertFalse(shown(120_000, 60_000))
        assertTrue(shown(120_000, 91_000))
    }

    @Test
    fun premiumUsersSeeNone() {
        AppConfig.isSubscribed = true
        assertFalse(shown(120_000, null))
    }
}
