/*
 * Builds a `LibraryViewModel` for category 2, asks it twice to load more, and checks the page
 * sizes and offsets it sends to the server. The helper keeps idling the main looper while the
 * state is Loading, then reads the ids from the resulting `LoadMoreSuccess`.
 */
package app.library.pager

import android.os.Looper
import app.viewmodel.LoadState
import com.melnelia.housecolor.TestServer
import com.melnelia.housecolor.bean.CategoryBean
import com.melnelia.housecolor.model.LibraryData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import paging.state.LoadMore
import paging.state.LoadMoreSuccess

/** A category pages in from the server: 84 pictures first, then 42 at a time from the count already loaded. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LibraryPagingTest {
    private val server = TestServer.server

    /**
     * Sends `LoadMore` and waits for up to 10 seconds while the state is Loading, idling the main
     * looper each time.
     */
    private fun LibraryViewModel.loadMore(): List<String> {
        onIntent(LoadMore)
        val deadline = System.currentTimeMillis() + 10_000
        while (uiState == LoadState.Loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more idle runs anything posted after loading ends, before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Fails with a cast error if loading ended in any state other than `LoadMoreSuccess`.
        return (uiStateFlow.value as LoadMoreSuccess).dataList.map { (it as LibraryData).colorBean.paintId }
    }

    @Test
    fun pagesOf84Then42FromTheLoadedCount() {
        // category 2 of the stand-in catalogue holds house, boat, kite, cake
        val viewModel = LibraryViewModel(CategoryBean(2L, "things", "Things", "Things"), false)
        // Only requests made after this point are counted, because the shared server also records
        // requests from other tests.
        val from = server.requests.size
        assertEquals(listOf("house", "boat", "kite", "cake"), viewModel.loadMore())
        // The second page adds no pictures, so the loaded list still holds the same four.
        assertEquals(listOf("house", "boat", "kite", "cake"), viewModel.loadMore())
        // Keeps only the category 2 list requests; the trailing & stops `cate_id=2` from also
        // matching ids such as 20.
        val pages = server.requests.toList().drop(from).filter { "/api/client/2121housec/" in it && "cate_id=2&" in it }
        assertEquals(2, pages.size)
        assertTrue("num=84&start=0&" in pages[0])
        // The second request asks for 42 starting at 4, the number of pictures the first page
        // gave, not 84.
        assertTrue("num=42&start=4&" in pages[1])
    }
}
