package app.library.pager

import android.os.Looper
import app.viewmodel.DirInitializer
import app.viewmodel.LoadState
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.melnelia.housecolor.bean.CategoryBean
import com.melnelia.housecolor.model.LibraryData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import paging.state.LoadEnded
import paging.state.LoadMore
import paging.state.LoadMoreSuccess
import server.ContentServer
import java.io.File
import java.nio.file.Files

/** A category pages in from the server: 84 pictures first, then 42 at a time from the count already loaded. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LibraryPagingTest {
    companion object {
        private lateinit var server: ContentServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            val root = Files.createTempDirectory("library-paging").toFile()
            File("stubs/server/tls.p12").copyTo(File(root, "tls.p12"))
            val catalogue = File(root, "catalogue").apply { mkdirs() }
            val pictures = JsonArray()
            for (i in 1..130) pictures.add(JsonObject().apply {
                addProperty("id", i)
                addProperty("color_id", "p$i")
                addProperty("cate_id", 9)
                addProperty("color_size", "normal")
                addProperty("color_type", "normal")
                addProperty("unlock_type", 0)
                addProperty("corner_type", 0)
                addProperty("cate_names", "Test")
                add("daily_offset", JsonNull.INSTANCE)
                addProperty("recommend", false)
            })
            File(catalogue, "pictures.json").writeText(pictures.toString())
            server = ContentServer(catalogue).start().pointApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private fun LibraryViewModel.loadMore(): List<String> {
        onIntent(LoadMore)
        val deadline = System.currentTimeMillis() + 10_000
        while (uiState == LoadState.Loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return (uiStateFlow.value as LoadMoreSuccess).dataList.map { (it as LibraryData).colorBean.paintId }
    }

    @Test
    fun pagesOf84Then42FromTheLoadedCount() {
        val viewModel = LibraryViewModel(CategoryBean(9L, "c9", "Test", "Test"), false)
        val events = mutableListOf<DirInitializer>()
        val collector = CoroutineScope(Dispatchers.Unconfined)
        collector.launch { viewModel.channel.collect { events.add(it) } }

        assertEquals((1..84).map { "p$it" }, viewModel.loadMore())
        assertEquals(LoadEnded(isEmpty = false, noMore = false), events.last())
        assertEquals((1..126).map { "p$it" }, viewModel.loadMore())
        assertEquals(LoadEnded(isEmpty = false, noMore = false), events.last())
        // the last 4 are fewer than a page of 42: the end of the list
        assertEquals((1..130).map { "p$it" }, viewModel.loadMore())
        assertEquals(LoadEnded(isEmpty = false, noMore = true), events.last())
        collector.cancel()
    }
}
