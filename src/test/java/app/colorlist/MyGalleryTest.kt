package app.colorlist

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import app.cache.room.ColorRepository
import app.cache.room.SaveProgressCoroutine
import app.launch.SplashViewModel
import app.splash.SplashStage
import app.splash.SplashUiState
import com.melnelia.housecolor.TestServer
import com.melnelia.housecolor.bean.ColorBean
import com.melnelia.housecolor.cache.db.entity.ColorAttributeEntity
import com.melnelia.housecolor.main.MainActivity
import com.melnelia.housecolor.model.LibraryData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** J8, J9: the gallery tabs list the works the app saved; the picture sheet deletes and restarts them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class MyGalleryTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val server = TestServer.server

    private fun save(id: String, progress: Int) = runBlocking {
        val bean = ColorBean(paintId = id, size = "normal", zipUrl = "${server.packageBaseUrl}packages/$id.zip", thumbUrl = "${server.baseUrl}thumbs/$id.png")
        SaveProgressCoroutine(LibraryData(id, bean, ColorAttributeEntity(id)), progress)()
    }

    private fun waitFor(ms: Long) {
        repeat((ms / 50).toInt()) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        rule.waitForIdle()
    }

    private fun openGallery(): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitUntil {
            var done = false
            scenario.onActivity { done = (ViewModelProvider(it)[SplashViewModel::class.java].uiStateFlow.value as SplashUiState).state == SplashStage.SplashFinished }
            done
        }
        waitFor(1500)
        click("My Gallery")
        return scenario
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) waitFor(100)
    }

    private fun click(text: String) {
        rule.onAllNodesWithText(text).onFirst().performClick()
        waitFor(2000)
    }

    private fun items(): Int {
        val list = SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
        return rule.onAllNodes(hasClickAction() and hasAnyAncestor(list)).fetchSemanticsNodes().size
    }

    private fun assertItems(count: Int) {
        waitUntil { items() == count }
        assertEquals(count, items())
    }

    private fun ids(finished: Boolean) = runBlocking { ColorRepository.getProgressDao().queryPage(30, 0, finished).map { it.paintId } }

    /** Taps the sheet's icon [fromEnd] places before its last button (Continue), then the confirming button. */
    private fun sheetAction(fromEnd: Int, confirm: String) {
        val buttons = rule.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))
        buttons[buttons.fetchSemanticsNodes().size - 1 - fromEnd].performClick()
        waitFor(1000)
        rule.onAllNodes(hasText(confirm) and hasClickAction()).onLast().performClick()
        waitFor(2000)
    }

    @Test
    fun galleryListsEachWorkUnderItsTab() {
        save("fish", 40)
        save("boat", 100)
        openGallery().use {
            assertItems(1)
            rule.onAllNodesWithText("40%").onFirst().assertExists()
            click("Finished")
            assertEquals(0, rule.onAllNodesWithText("40%").fetchSemanticsNodes().size)
            assertItems(1)
        }
        runBlocking { ColorRepository.resetAttributeProgress(ColorRepository.getOrCreateAttribute("fish")) }
        runBlocking { ColorRepository.resetAttributeProgress(ColorRepository.getOrCreateAttribute("boat")) }
    }

    @Test
    fun sheetDeletesAndRestartsWorks() {
        save("kite", 30)
        save("cake", 60)
        openGallery().use {
            assertItems(2)
            rule.onAllNodesWithText("60%").onFirst().performClick()
            waitFor(2000)
            sheetAction(1, "Delete")
            assertItems(1)
            assertEquals(listOf("kite"), ids(false))
            rule.onAllNodesWithText("30%").onFirst().performClick()
            waitFor(2000)
            sheetAction(2, "Restart")
            waitUntil { ids(false).isEmpty() }
            assertEquals(emptyList<String>(), ids(false))
            assertEquals(0, ColorRepository.getOrCreateAttribute("kite").progress)
        }
    }
}
