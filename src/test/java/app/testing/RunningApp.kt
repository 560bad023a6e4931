package app.testing

import android.content.Intent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.launch.ColorNavigator
import app.launch.SplashViewModel
import app.splash.SplashStage
import app.splash.SplashUiState
import com.melnelia.housecolor.TestServer
import com.melnelia.housecolor.main.MainActivity
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The app as the launcher starts it (the shared content server, then the real MainActivity), past its splash. */
class RunningApp(private val rule: ComposeTestRule) : AutoCloseable {
    init {
        TestServer.server
    }

    var scenario: ActivityScenario<MainActivity> = launch()
        private set

    private fun launch(): ActivityScenario<MainActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        val scenario = ActivityScenario.launch<MainActivity>(intent)
        val end = System.currentTimeMillis() + 30_000
        while (splashStage(scenario) != SplashStage.SplashFinished && System.currentTimeMillis() < end) waitFor(100)
        waitFor(1500)
        return scenario
    }

    private fun splashStage(scenario: ActivityScenario<MainActivity>): SplashStage? {
        var stage: SplashStage? = null
        scenario.onActivity { stage = (ViewModelProvider(it)[SplashViewModel::class.java].uiStateFlow.value as SplashUiState).state }
        return stage
    }

    /** Closes the activity and starts it again (its view models go with it). */
    fun restart() {
        scenario.close()
        scenario = launch()
    }

    fun waitFor(ms: Long) {
        repeat((ms / 50).toInt()) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        rule.waitForIdle()
    }

    fun click(text: String) {
        rule.onAllNodesWithText(text).onFirst().performClick()
        waitFor(1000)
    }

    /** The library header's gear: the topmost clickable of the home screen. */
    fun openSettings() {
        val gear = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().minBy { it.boundsInRoot.top }
        rule.onNode(SemanticsMatcher("gear") { it.id == gear.id }).performClick()
        waitFor(1500)
    }

    val entry: NavBackStackEntry
        get() = ColorNavigator.navController!!.currentBackStackEntry!!

    override fun close() = scenario.close()
}
