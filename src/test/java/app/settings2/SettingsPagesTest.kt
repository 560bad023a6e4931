/*
 * Opens the settings page of the running app and follows its links: the sound switch saved across
 * a restart, the store page prices and a purchase that does not go through, the terms web page,
 * and the debug password dialog. `tearDown` puts the sound switch back on and clears
 * `ColorCount.soundEnabled`, so later tests start with sound on.
 */
package app.settings2

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasSetTextAction
import androidx.lifecycle.ViewModelProvider
import app.colordetail.HintCounter
import app.debug.ImageCacheDebugLog
import app.testing.RunningApp
import billing.AppConfig
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The settings page opened from the home header, and the pages it opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SettingsPagesTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun tearDown() {
        // The stored key is set back to true, and the value held in memory is cleared so it is
        // read from the store again.
        ColorCount.store().putBoolean("winter_sound_enable", true)
        ColorCount.soundEnabled = null
    }

    @Test
    fun soundToggleStaysOffAfterRestart() {
        RunningApp(rule).use { app ->
            app.openSettings()
            // Tapping Sound turns it off and saves false under `winter_sound_enable` at once.
            app.click("Sound")
            assertFalse(ColorCount.store().getBoolean("winter_sound_enable", true))
            // Without clearing this, the restarted app would reuse the value held in memory and
            // the test would not show that the store was read.
            ColorCount.soundEnabled = null // a new process reads the switch from the store
            app.restart()
            app.openSettings()
            // The state is read from the settings view model of the current back-stack entry after
            // the restart.
            val state = ViewModelProvider(app.entry)[SettingsViewModel::class.java].uiStateFlow.value as SettingUiState
            assertFalse(state.soundSwitch)
            // Only sound was turned off; vibration stays on.
            assertTrue(state.vibrationSwitch)
        }
    }

    @Test
    fun storeShowsTheStorePricesAndABuyEndsUnpaid() {
        RunningApp(rule).use { app ->
            app.openSettings()
            app.click("Store")
            assertEquals("premium", app.entry.destination.route)
            // Prices load in the background; waiting for 5.49 to appear means the store prices
            // have arrived.
            rule.waitUntil(10_000) { rule.onAllNodesWithText("$5.49").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("$54.99").assertExists()
            rule.onNodeWithText("Renews automatically at $10.99 per month until cancelled. Cancel anytime in Google Play.").assertExists()
            // The paid hint count before the buy, to show that a purchase that fails adds no
            // hints.
            val hints = HintCounter.getPayedHints()
            app.click("$2.19")
            app.click("Continue")
            assertEquals(hints, HintCounter.getPayedHints())
            assertFalse(AppConfig.isPremium)
            // The purchase tap is logged with the tapped product, even though the purchase does
            // not complete.
            assertTrue(FirebaseAnalytics.LOGGED.any { it.startsWith("store_press_purchase") && "house_25_hint" in it })
            // A buy that ends unpaid shows no toast.
            assertNull(ShadowToast.getLatestToast())
        }
    }

    @Test
    fun termsOpenTheWebPageWithItsTitle() {
        RunningApp(rule).use { app ->
            app.openSettings()
            app.click("Terms of Service")
            val args = app.entry.arguments!!
            // The page's title and URL travel as arguments of the web route, and the title is
            // shown on screen.
            assertEquals("Terms of Service", args.getString("title"))
            assertEquals("https://legal.example/terms_of_services.html", args.getString("url"))
            rule.onNodeWithText("Terms of Service").assertExists()
        }
    }

    // On a 411x891dp screen Robolectric never lays out a dialog's text field to rest (any dialog with
    // a text field), so this test keeps Robolectric's default screen size.
    @Test
    @Config(qualifiers = "xhdpi")
    fun aWrongDebugPasswordIsRefused() {
        RunningApp(rule).use { app ->
            app.openSettings()
            // Tapping the version text opens the password dialog.
            rule.onNodeWithText("1.2.1").performScrollTo().performClick()
            app.waitFor(1000)
            // The dialog's text field is the only node with a set-text action.
            rule.onNode(hasSetTextAction()).performTextInput("1234")
            rule.onNodeWithText("confirm").performClick()
            app.waitFor(1000)
            // A wrong password closes the dialog.
            rule.onNode(hasSetTextAction()).assertDoesNotExist()
            // A wrong password leaves the debug log switched off.
            assertFalse(ImageCacheDebugLog.debugEnabled.value)
            rule.onNodeWithText("Privacy Policy").performScrollTo().performClick()
            app.waitFor(1000)
            // The pattern route shows that the web page opened and no debug page took its place.
            assertEquals("web?title={title}&url={url}", app.entry.destination.route)
        }
    }
}
