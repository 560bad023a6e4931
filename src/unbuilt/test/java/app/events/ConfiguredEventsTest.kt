package app.events

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics2.EventTracker as Analytics
import app.colordetail.ColorGameStats
import app.util4.CommonUtils
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J30: "72h_finish_30_stage" goes out once, when the 30th picture is finished within 3 days of install. */
@RunWith(RobolectricTestRunner::class)
class ConfiguredEventsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun sent() = ThinkingAnalyticsSDK.TRACKED.count { it == "72h_finish_30_stage" }

    @Test
    fun thirtiethFinishedPictureSendsTheEventOnce() {
        CommonUtils.appContext = context
        Analytics.tracker.initialize(context)
        while (ColorGameStats.colorGameFinished < 29) ColorGameStats.recordPicFinished()
        assertEquals(0, sent())
        ColorGameStats.recordPicFinished()
        assertEquals(1, sent())
        ColorGameStats.recordPicOpened()
        assertEquals(1, sent())
    }
}
