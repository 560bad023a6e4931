/*
 * Writes a Remote Config JSON to a temp file, points the remoteconfig.file system property at it,
 * starts `MainActivity`, and waits for `AdGate` to load. It then asks `RecommendManager` for
 * today's picks and checks whether its callback runs. `reset` clears the property and the static
 * flags, so each launch reads the file again.
 */
package app.remoteconfig

import android.os.Looper
import app.recommend.RecommendManager
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK
import com.melnelia.housecolor.TestServer
import com.melnelia.housecolor.main.MainActivity
import androidx.test.core.app.ActivityScenario
import gate.AdGate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** MainActivity fetches Remote Config from the stand-in's file; recommend_enable there decides whether today's picks are handed out. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigFlagTest {
    /**
     * One file is reused by both launches in the test, and each launch writes it over.
     */
    private val file = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }

    @After
    fun reset() {
        // Without these resets, the next test in the JVM would keep this file's switch and the
        // callback.
        System.clearProperty("remoteconfig.file")
        AdGate.recommendEnable = null
        RecommendManager.enableCallback = null
    }

    /** Starts MainActivity on a config file with this switch, then asks for today's picks: were they handed out? */
    private fun picksHandedOut(recommendEnable: String): Boolean {
        // The switch is written as a JSON string, not a boolean.
        file.writeText("""{"recommend_enable": "$recommendEnable"}""")
        System.setProperty("remoteconfig.file", file.path)
        TestServer.server
        ActivityScenario.launch(MainActivity::class.java).use {
            val end = System.currentTimeMillis() + 10_000
            // The picks are asked for only after `AdGate` has loaded the config, or after 10
            // seconds.
            while (!AdGate.loaded && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            var handedOut = false
            // Set just before the fetch; `handedOut` is read as soon as `initRecommendFetch`
            // returns, so only a callback that runs during that call counts.
            RecommendManager.enableCallback = { handedOut = true }
            RecommendManager.initRecommendFetch()
            return handedOut
        }
    }

    @Test
    fun theFilesRecommendSwitchTurnsTodaysPicksOff() {
        assertEquals(false, picksHandedOut("false"))
        // With the switch off, the state of the switch is also tracked as an analytics event with
        // enable false.
        assertTrue(ThinkingAnalyticsSDK.TRACKED.contains("recommend_enable {\"enable\":false}"))
        assertEquals(true, picksHandedOut("true"))
    }
}
