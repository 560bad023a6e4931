/*
 * Starts `MainActivity` with a view intent carrying a color-type link and waits until the
 * navigator reaches the paint route. It then checks that the opened detail and the server request
 * are for the linked id. The wait loop moves both the main looper and Compose forward, because the
 * fetch and the navigation happen across both.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.launch.ColorNavigator
import app.launch.PaintRoute
import com.melnelia.housecolor.TestServer
import com.melnelia.housecolor.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The app started by housecolor://app.example?type=color&id=<id> fetches that picture and opens its paint screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class DeepLinkTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun aColorLinkOpensThatPicturesPaintScreen() {
        val server = TestServer.server
        // Cleared so this launch handles the link even if an earlier test in the JVM already
        // handled one.
        DeeplinkManager.handled = false
        // The explicit class makes the intent start `MainActivity` directly, without resolving the
        // link scheme.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("housecolor://app.example?type=color&id=kite"))
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            val end = System.currentTimeMillis() + 30_000
            // Polls for up to 30 seconds; the assertion below reports the last route if the limit
            // is reached.
            while (route(scenario) != PaintRoute.route && System.currentTimeMillis() < end) {
                Thread.sleep(50)
                // Runs main-looper tasks due within the next 50 ms, matching the sleep above.
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                rule.waitForIdle()
            }
            assertEquals(PaintRoute.route, route(scenario))
            assertEquals("kite", ColorNavigator.colorDetail?.paintId)
            // The picture was fetched from the API by its id, not read from a local copy.
            assertEquals(true, server.requests.any { "/api/client/WINT/" in it && "color_id=kite" in it })
        }
    }

    /** The top-level screen shown by this activity (not by an earlier one). */
    private fun route(scenario: ActivityScenario<MainActivity>): String? {
        // Null when no navigator belongs to this activity yet.
        var route: String? = null
        // The navigator is global, so one left from an earlier activity in the JVM is ignored by
        // comparing its context with this activity.
        scenario.onActivity { activity ->
            ColorNavigator.navController?.takeIf { it.context === activity }?.let { route = it.currentDestination?.route }
        }
        return route
    }
}
