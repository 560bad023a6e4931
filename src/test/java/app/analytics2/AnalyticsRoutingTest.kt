/*
 * Runs AnalyticsManager and counts, by event name, what each tracker recorded. One test checks
 * once-per-install lifecycle events and the tracker mask; the other checks that small ad revenues
 * are batched.
 */
package app.analytics2

import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.ads4.AdRevenueTracker
import app.util4.CommonUtils
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How often an event goes out, and to which trackers. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsRoutingTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun started() = AnalyticsManager().apply { initialize(context) }

    private fun thinkingData(name: String) = ThinkingAnalyticsSDK.TRACKED.count { it == name }
    /**
     * The trailing space stops a name from also matching longer names that begin with it.
     */
    private fun firebase(name: String) = FirebaseAnalytics.LOGGED.count { it.startsWith("$name ") }

    @Test
    fun appLifecycleEventsGoOutOncePerInstallAndTheMaskPicksTheTracker() {
        CommonUtils.appContext = context
        val manager = started()
        repeat(2) { manager.trackEvent(0, "t_once", null, AnalyticsSource.AppLifecycle) }
        // a later start of the app remembers it too
        started().trackEvent(0, "t_once", null, AnalyticsSource.AppLifecycle)
        // EveryTime events are not deduplicated, so both calls reach ThinkingData.
        repeat(2) { manager.trackEvent(0, "t_always", null, AnalyticsSource.EveryTime) }
        // Mask 4 routes to Firebase only, while mask 0 above reached both trackers.
        manager.trackEvent(4, "t_firebase", null, AnalyticsSource.EveryTime)

        assertEquals(1, thinkingData("t_once"))
        assertEquals(1, firebase("t_once"))
        assertEquals(2, thinkingData("t_always"))
        assertEquals(0, thinkingData("t_firebase"))
        assertEquals(1, firebase("t_firebase"))
    }

    @Test
    fun smallAdRevenuesGoOutOnceTheirSumPassesAThreshold() {
        CommonUtils.appContext = context
        val impression = Bundle().apply { putString("ad_unit", "inter"); putDouble("revenue", 0.004) }
        // Three impressions of 0.004 sum to 0.012, and exactly one ad_revenue_001 event must
        // result.
        repeat(3) { AdRevenueTracker.reportRevenue(impression, "INTER") }
        assertEquals(1, firebase("ad_revenue_001"))
    }
}
