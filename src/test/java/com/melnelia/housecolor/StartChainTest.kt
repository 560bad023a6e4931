package com.melnelia.housecolor

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.home.HomePlaceholderTab
import app.launch.SplashViewModel
import app.splash.SplashStage
import app.splash.SplashUiState
import billing.AppConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.melnelia.housecolor.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** J1-J4: start-up, the activity, the splash with its init load, and the home shell. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartChainTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val server = TestServer.server

    private fun launch(intent: Intent = Intent()): ActivityScenario<MainActivity> {
        intent.setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        val scenario = ActivityScenario.launch<MainActivity>(intent)
        // The home shell takes taps once the splash has finished and faded out.
        waitUntil { splashState(scenario)?.state == SplashStage.SplashFinished }
        waitFor(1500)
        return scenario
    }

    private fun splashState(scenario: ActivityScenario<MainActivity>): SplashUiState? {
        var state: SplashUiState? = null
        scenario.onActivity { state = ViewModelProvider(it)[SplashViewModel::class.java].uiStateFlow.value as SplashUiState }
        return state
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) waitFor(100)
    }

    private fun waitFor(ms: Long) {
        repeat((ms / 50).toInt()) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        rule.waitForIdle()
    }

    @Test
    fun startUpSetsUpBillingAndThePushChannel() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(AppConfig.defaultIapMap.isNotEmpty())
        assertTrue(app.getSystemService(NotificationManager::class.java)!!.notificationChannels.isNotEmpty())
    }

    @Test
    fun activityTakesTheDeepLinkAndLogsTheNetworkStatus() {
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("housecolor://app.example?type=color&id=p404"))).use {
            assertTrue(server.requests.any { "/api/client/WINT/" in it && "color_id=p404" in it })
            assertTrue(FirebaseAnalytics.LOGGED.any { it.startsWith("app_network_status") })
        }
    }

    @Test
    fun splashFinishesWithTheServersInitData() {
        launch().use { scenario ->
            assertTrue(server.requests.any { "/api/client/21housecolo/" in it })
            val state = splashState(scenario)!!
            assertEquals(SplashStage.SplashFinished, state.state)
            assertEquals(listOf("Animals", "Things", "Shapes"), state.initBean?.categoryList?.map { it.displayName })
        }
    }

    @Test
    fun homeTabsSwitchAndBackTwiceLeaves() {
        launch().use { scenario ->
            rule.onNodeWithText("My Gallery").assertExists()
            rule.onAllNodesWithText("Daily").onFirst().performClick()
            waitUntil { HomePlaceholderTab.INSTANCE.navController?.currentDestination?.route == "home_daily" }
            assertEquals("home_daily", HomePlaceholderTab.INSTANCE.navController?.currentDestination?.route)
            scenario.onActivity {
                it.onBackPressedDispatcher.onBackPressed()
                assertTrue(!it.isFinishing)
                it.onBackPressedDispatcher.onBackPressed()
                assertTrue(it.isFinishing)
            }
        }
    }
}
