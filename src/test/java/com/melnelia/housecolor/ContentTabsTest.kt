package com.melnelia.housecolor

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.library.pager.LibraryViewModel
import app.launch.SplashViewModel
import app.recommend.RecommendManager
import app.splash.SplashStage
import app.splash.SplashUiState
import coil.Coil
import coil.memory.MemoryCache
import com.melnelia.housecolor.main.MainActivity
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
import org.robolectric.shadows.ShadowLooper
import paging.state.LoadInitSuccess
import paging.state.LoadMoreSuccess
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** J5-J7, J26: the library tab with its recommendations and thumbnails, and the daily tab, fed by the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ContentTabsTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val server = TestServer.server

    private fun launch(): ActivityScenario<MainActivity> {
        val intent = android.content.Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        val scenario = ActivityScenario.launch<MainActivity>(intent)
        waitUntil {
            var state: SplashUiState? = null
            scenario.onActivity { state = ViewModelProvider(it)[SplashViewModel::class.java].uiStateFlow.value as SplashUiState }
            state?.state == SplashStage.SplashFinished
        }
        waitFor(1500)
        return scenario
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) waitFor(100)
    }

    private fun waitFor(ms: Long) {
        repeat((ms / 50).toInt()) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        rule.waitForIdle()
    }

    private fun requestedSince(from: Int, vararg parts: String) =
        server.requests.toList().drop(from).any { request -> parts.all { it in request } }

    @Test
    fun libraryShowsTheCategoriesAndPagesOnInTheChosenOne() {
        launch().use {
            listOf("Animals", "Things", "Shapes").forEach { rule.onNodeWithText(it).assertExists() }
            val from = server.requests.size
            rule.onNodeWithText("Animals").performClick()
            // Animals' first page (4 pictures) is on screen whole, so its end asks for the next page
            waitUntil { requestedSince(from, "/api/client/2121housec/", "cate_id=1&", "start=4&") }
            assertTrue(requestedSince(from, "/api/client/2121housec/", "cate_id=1&", "start=4&"))
        }
    }

    @Test
    fun todaysRecommendationsLeadTheCategoryList() {
        launch().use { scenario ->
            val pool = setOf("flower", "boat", "target", "rocket")
            waitUntil { RecommendManager.getTodayList().isNotEmpty() }
            val today = RecommendManager.getTodayList()
            assertTrue(today.isNotEmpty() && today.all { it.paintId in pool && it.cornerMarker == 5 })
            // the page shown takes today's pictures at the top of its list
            rule.onNodeWithText("Animals").performClick()
            var shown: List<String> = emptyList()
            waitUntil {
                scenario.onActivity { activity ->
                    val list = when (val state = ViewModelProvider(activity)["animals", LibraryViewModel::class.java].uiStateFlow.value) {
                        is LoadInitSuccess -> state.dataList
                        is LoadMoreSuccess -> state.dataList
                        else -> emptyList()
                    }
                    shown = list.map { (it as LibraryData).colorBean.paintId }
                }
                shown.size == today.size + 4
            }
            assertEquals(today.map { it.paintId } + listOf("fish", "tree", "flower", "moon"), shown)
        }
    }

    @Test
    fun cellsShowTheServersThumbnails() {
        val key = MemoryCache.Key(server.baseUrl + "thumbs/house.png")
        val loader = Coil.imageLoader(ApplicationProvider.getApplicationContext())
        loader.memoryCache?.clear()
        launch().use {
            waitUntil { loader.memoryCache?.get(key) != null }
            assertNotNull(loader.memoryCache?.get(key))
        }
    }

    @Test
    fun dailyTabShowsTodayAndPastDaysAndOpensADay() {
        launch().use {
            rule.onAllNodesWithText("Daily").onFirst().performClick()
            waitUntil { requestedSince(0, "/api/client/21212121hous/", "start=0&") }
            waitFor(1000)
            rule.onNodeWithText("Today's picture").assertExists()
            // the catalogue's flower is the picture of two days ago
            val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -2) }.get(Calendar.DAY_OF_MONTH)
            val from = server.requests.size
            rule.onAllNodesWithText("%02d".format(day)).onFirst().performClick()
            waitUntil { requestedSince(from, "/packages/flower.zip") }
            assertTrue(requestedSince(from, "/packages/flower.zip"))
        }
    }
}
