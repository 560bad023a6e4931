/*
 * Drives CalendarViewModel through LoadMore against the shared test server, then checks the
 * request URLs for page size and offset.
 */
package app.calendar

import android.os.Looper
import app.loadstate.LoadMore
import app.loadstate.LoadMoreSuccess
import app.viewmodel.LoadState
import com.melnelia.housecolor.TestServer
import com.melnelia.housecolor.model.DailyData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The daily pictures page in newest first: 84 first, then 42 at a time from the count already loaded. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DailyPagingTest {
    private val server = TestServer.server

    private fun CalendarViewModel.loadMore(): List<DailyData> {
        onIntent(LoadMore)
        // Polls for up to 10 s, idling the main looper so results posted back to it are delivered.
        val deadline = System.currentTimeMillis() + 10_000
        while (uiState == LoadState.Loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more idle delivers anything posted just as the state left Loading; the cast then
        // fails if the load did not succeed.
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        return (uiStateFlow.value as LoadMoreSuccess).dataList as List<DailyData>
    }

    @Test
    fun pagesOf84Then42FromTheLoadedCount() {
        val viewModel = CalendarViewModel()
        // The server is shared across tests, so only requests made from here on are counted.
        val from = server.requests.size
        // the stand-in catalogue has 8 daily pictures, today's first
        val days = viewModel.loadMore()
        assertEquals(listOf("fish", "tree", "flower", "moon", "house", "boat", "kite", "cake"), days.map { it.paintId })
        assertTrue(days[0].isToday)
        assertEquals(8, viewModel.loadMore().size)
        val pages = server.requests.toList().drop(from).filter { "/api/client/21212121hous/" in it }
        assertEquals(2, pages.size)
        assertTrue("num=84&start=0&" in pages[0])
        // The second page asks from 8, the count actually loaded, not from the 84 requested.
        assertTrue("num=42&start=8&" in pages[1])
    }
}
