/*
 * Boots the real app for Compose UI tests and drives it from outside. Constructing a RunningApp
 * first reads the shared content server, then launches MainActivity with the given intent and
 * blocks until the splash view model reports SplashFinished. Every wait goes through waitFor,
 * which sleeps real time in 50 ms slices while idling Robolectric's main looper and, with
 * advanceClock, the Compose test clock. Tests then tap with click or openSettings, read
 * splashState or the navigator's current entry, and close the app through use or close.
 */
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

/**
 * The app as the launcher starts it (the shared content server, then the real MainActivity with [intent]), past its
 * splash. With [advanceClock] its waits also advance the test clock, which runs the delays in composition scopes.
 */
class RunningApp(private val rule: ComposeTestRule, private val intent: Intent? = null, private val advanceClock: Boolean = false) : AutoCloseable {
    /**
     * Kotlin runs initializers in declaration order, so this runs before the scenario property
     * below: the lazy server is started and the app pointed at it before the activity makes its
     * first request.
     */
    init {
        TestServer.server
    }

    var scenario: ActivityScenario<MainActivity> = launch()
        private set

    private fun launch(): ActivityScenario<MainActivity> {
        // setClass replaces any component the given intent carried, so MainActivity is the target
        // whatever intent a test passes; a null intent becomes an empty one.
        val scenario = ActivityScenario.launch<MainActivity>((intent ?: Intent()).setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java))
        // The home shell takes taps once the splash has finished and faded out.
        waitUntil { splashState(scenario)?.state == SplashStage.SplashFinished }
        waitFor(1500)
        return scenario
    }

    fun splashState(scenario: ActivityScenario<MainActivity> = this.scenario): SplashUiState? {
        var state: SplashUiState? = null
        // onActivity runs the block on the main thread before returning, so the local var holds
        // the value afterwards; ViewModelProvider on the activity returns the SplashViewModel in
        // its store, or creates one if none is there.
        scenario.onActivity { state = ViewModelProvider(it)[SplashViewModel::class.java].uiStateFlow.value as SplashUiState }
        return state
    }

    /** Closes the activity and starts it again (its view models go with it). */
    fun restart() {
        scenario.close()
        scenario = launch()
    }

    fun waitFor(ms: Long) {
        // Integer division drops any remainder: waitFor(120) sleeps two 50 ms slices, and a value
        // under 50 sleeps none and only waits for idle.
        repeat((ms / 50).toInt()) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (advanceClock) rule.mainClock.advanceTimeBy(50)
        }
        rule.waitForIdle()
    }

    fun waitUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        // The condition is checked before each 100 ms wait; on timeout this returns without
        // failing, so callers assert the condition themselves afterwards.
        while (!condition() && System.currentTimeMillis() < end) waitFor(100)
    }

    fun click(text: String, waitMs: Long = 1000) {
        // Several nodes can share the text; this taps the first in tree order.
        rule.onAllNodesWithText(text).onFirst().performClick()
        waitFor(waitMs)
    }

    /** The library header's gear: the topmost clickable of the home screen. */
    fun openSettings() {
        // minBy throws if the screen has no clickable node; on equal tops the first one found
        // wins.
        val gear = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().minBy { it.boundsInRoot.top }
        // Matching by semantics id clicks exactly the node picked above, not every node that is
        // clickable.
        rule.onNode(SemanticsMatcher("gear") { it.id == gear.id }).performClick()
        waitFor(1500)
    }

    /**
     * Throws if the navigator has no controller yet or its back stack is empty.
     */
    val entry: NavBackStackEntry
        get() = ColorNavigator.navController!!.currentBackStackEntry!!

    /**
     * Lets use {} close the current scenario, including one made by restart.
     */
    override fun close() = scenario.close()
}
