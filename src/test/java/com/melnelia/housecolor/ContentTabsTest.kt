/*
 * Runs the real app against the shared test server and checks the content tabs from the outside.
 * It looks at the requests the server recorded, the paging state of the library view model and the
 * image loader's memory cache. The library tests check the three categories, paging after the
 * first page and today's recommendations placed first in a category. The other tests check
 * thumbnails coming from the server and the daily tab opening a past day's picture package. Each
 * step waits for the asynchronous result before it asserts.
 */
package com.melnelia.housecolor

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.library.pager.LibraryViewModel
import app.recommend.RecommendManager
import app.testing.RunningApp
import coil.Coil
import coil.memory.MemoryCache
import com.melnelia.housecolor.model.LibraryData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import paging.state.LoadInitSuccess
import paging.state.LoadMoreSuccess
import java.util.Calendar

/** The library tab with its recommendations and thumbnails, and the daily tab, fed by the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ContentTabsTest {
    /**
     * Empty compose rule, because RunningApp launches the activity itself.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * One server object is shared across tests, so its request log also holds earlier tests'
     * requests.
     */
    private val server = TestServer.server

    /**
     * Copies the log before scanning and skips the first `from` entries, so only later requests
     * count, and a request matches only if it contains every part.
     */
    private fun requestedSince(from: Int, vararg parts: String) =
        server.requests.toList().drop(from).any { request -> parts.all { it in request } }

    @Test
    fun libraryShowsTheCategoriesAndPagesOnInTheChosenOne() {
        RunningApp(rule).use { app ->
            listOf("Animals", "Things", "Shapes").forEach { rule.onNodeWithText(it).assertExists() }
            // Taken before the click so that startup requests cannot satisfy the check.
            val from = server.requests.size
            rule.onNodeWithText("Animals").performClick()
            // Animals' first page (4 pictures) is on screen whole, so its end asks for the next page
            app.waitUntil { requestedSince(from, "/api/client/2121housec/", "cate_id=1&", "start=4&") }
            assertTrue(requestedSince(from, "/api/client/2121housec/", "cate_id=1&", "start=4&"))
        }
    }

    @Test
    fun todaysRecommendationsLeadTheCategoryList() {
        RunningApp(rule).use { app ->
            val pool = setOf("flower", "boat", "target", "rocket")
            // The recommendations load asynchronously after start.
            app.waitUntil { RecommendManager.getTodayList().isNotEmpty() }
            val today = RecommendManager.getTodayList()
            // Every recommended id must come from the server's pool and carry corner marker 5.
            assertTrue(today.isNotEmpty() && today.all { it.paintId in pool && it.cornerMarker == 5 })
            // the page shown takes today's pictures at the top of its list
            rule.onNodeWithText("Animals").performClick()
            var shown: List<String> = emptyList()
            app.waitUntil {
                app.scenario.onActivity { activity ->
                    val list = when (val state = ViewModelProvider(activity)["animals", LibraryViewModel::class.java].uiStateFlow.value) {
                        is LoadInitSuccess -> state.dataList
                        is LoadMoreSuccess -> state.dataList
                        else -> emptyList()
                    }
                    shown = list.map { (it as LibraryData).colorBean.paintId }
                }
                // Waits until today's pictures plus the category's four are present.
                shown.size == today.size + 4
            }
            // Today's pictures come first, and flower may appear twice because it is also in the
            // catalogue.
            assertEquals(today.map { it.paintId } + listOf("fish", "tree", "flower", "moon"), shown)
        }
    }

    @Test
    fun cellsShowTheServersThumbnails() {
        // The cache key is the thumbnail's full URL on the test server.
        val key = MemoryCache.Key(server.baseUrl + "thumbs/house.png")
        val loader = Coil.imageLoader(ApplicationProvider.getApplicationContext())
        // Cleared first so that an entry can only come from this run's load.
        loader.memoryCache?.clear()
        RunningApp(rule).use { app ->
            app.waitUntil { loader.memoryCache?.get(key) != null }
            assertNotNull(loader.memoryCache?.get(key))
        }
    }

    @Test
    fun dailyTabShowsTodayAndPastDaysAndOpensADay() {
        RunningApp(rule).use { app ->
            rule.onAllNodesWithText("Daily").onFirst().performClick()
            // Counts from 0, so an earlier request for the daily list is also accepted.
            app.waitUntil { requestedSince(0, "/api/client/21212121hous/", "start=0&") }
            // Earlier tests in this JVM may have made that request already; the page is waited for itself.
            app.waitUntil { rule.onAllNodesWithText("Today's picture").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Today's picture").assertExists()
            // the catalogue's flower is the picture of two days ago
            val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -2) }.get(Calendar.DAY_OF_MONTH)
            val from = server.requests.size
            rule.onAllNodesWithText("%02d".format(day)).onFirst().performClick()
            // Opening the day fetches that picture's zip package.
            app.waitUntil { requestedSince(from, "/packages/flower.zip") }
            assertTrue(requestedSince(from, "/packages/flower.zip"))
        }
    }
}
