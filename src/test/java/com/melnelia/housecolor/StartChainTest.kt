/*
 * Runs the app end to end against the shared test server and checks the start chain. It covers
 * application start-up with billing defaults and a notification channel, the activity's handling
 * of a deep link and its network status event, and the splash finishing with the server's init
 * data. It also checks the home shell's tab switching and back behaviour, and that a push arriving
 * after the splash still opens its tab.
 */
package com.melnelia.housecolor

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.ads.network.LruStore
import app.home.HomePlaceholderTab
import app.splash.SplashStage
import app.testing.RunningApp
import billing.AppConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.melnelia.messagefcm.FcmMessageImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Start-up, the activity, the splash with its init load, and the home shell. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartChainTest {
    /**
     * Empty compose rule, because RunningApp launches the activity.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    private val server = TestServer.server

    @Test
    fun startUpSetsUpBillingAndThePushChannel() {
        // By this point the application has started, so its setup can be checked directly.
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(AppConfig.defaultIapMap.isNotEmpty())
        assertTrue(app.getSystemService(NotificationManager::class.java)!!.notificationChannels.isNotEmpty())
    }

    @Test
    fun activityTakesTheDeepLinkAndLogsTheNetworkStatus() {
        // Starts with a view intent whose deep link carries id p404.
        RunningApp(rule, Intent(Intent.ACTION_VIEW, Uri.parse("housecolor://app.example?type=color&id=p404"))).use {
            // The link's id must reach the server as color_id.
            assertTrue(server.requests.any { "/api/client/WINT/" in it && "color_id=p404" in it })
            // The analytics log must hold at least one network status event.
            assertTrue(FirebaseAnalytics.LOGGED.any { it.startsWith("app_network_status") })
        }
    }

    @Test
    fun splashFinishesWithTheServersInitData() {
        RunningApp(rule).use { app ->
            assertTrue(server.requests.any { "/api/client/21housecolo/" in it })
            val state = app.splashState()!!
            // The splash must have reached its finished stage with the init bean from the server.
            assertEquals(SplashStage.SplashFinished, state.state)
            assertEquals(listOf("Animals", "Things", "Shapes"), state.initBean?.categoryList?.map { it.displayName })
        }
    }

    @Test
    fun homeTabsSwitchAndBackTwiceLeaves() {
        RunningApp(rule).use { app ->
            rule.onNodeWithText("My Gallery").assertExists()
            rule.onAllNodesWithText("Daily").onFirst().performClick()
            // Tab changes are asynchronous, so this waits until the nav controller lands on the
            // daily route.
            app.waitUntil { HomePlaceholderTab.INSTANCE.navController?.currentDestination?.route == "home_daily" }
            assertEquals("home_daily", HomePlaceholderTab.INSTANCE.navController?.currentDestination?.route)
            app.scenario.onActivity {
                // The first back press must leave the activity running.
                it.onBackPressedDispatcher.onBackPressed()
                assertTrue(!it.isFinishing)
                // A second back press must finish the activity.
                it.onBackPressedDispatcher.onBackPressed()
                assertTrue(it.isFinishing)
            }
        }
    }

    @Test
    fun aPushAfterTheSplashStillOpensItsTab() {
        RunningApp(rule).use { app ->
            FcmMessageImpl().apply { setListener(LruStore()) }.dispatchMessage("page", "daily")
            // Waits with a larger limit than the default, since the push goes through more steps
            // before it navigates.
            app.waitUntil(5000) { HomePlaceholderTab.INSTANCE.navController?.currentDestination?.route == "home_daily" }
            assertEquals("home_daily", HomePlaceholderTab.INSTANCE.navController?.currentDestination?.route)
        }
    }
}
