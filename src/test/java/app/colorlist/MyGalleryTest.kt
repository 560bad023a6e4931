/*
 * Saves works through SaveProgressCoroutine before the app starts, opens the My Gallery tab and
 * counts the clickable items in its scrolling list. The picture sheet's buttons are icons, so they
 * are reached by their place from the end. Room is read back directly to confirm deletes and
 * restarts. The After hook resets the four pictures so library tests find them unpainted.
 */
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
import app.cache.room.ColorRepository
import app.cache.room.SaveProgressCoroutine
import app.testing.RunningApp
import com.melnelia.housecolor.TestServer
import com.melnelia.housecolor.bean.ColorBean
import com.melnelia.housecolor.cache.db.entity.ColorAttributeEntity
import com.melnelia.housecolor.model.LibraryData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The gallery tabs list the works the app saved; the picture sheet deletes and restarts them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class MyGalleryTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val server = TestServer.server

    private fun save(id: String, progress: Int) = runBlocking {
        // The URLs point at the test server, so the gallery can load the package and thumbnail.
        val bean = ColorBean(paintId = id, size = "normal", zipUrl = "${server.packageBaseUrl}packages/$id.zip", thumbUrl = "${server.baseUrl}thumbs/$id.png")
        // Builds the save step and invokes it at once inside runBlocking.
        SaveProgressCoroutine(LibraryData(id, bean, ColorAttributeEntity(id)), progress)()
    }

    private lateinit var app: RunningApp

    /**
     * Keeps the running app in app, so the helpers below can wait on it.
     */
    private fun openGallery() = RunningApp(rule).also { app = it; it.click("My Gallery", 2000) }

    private fun items(): Int {
        val list = SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
        return rule.onAllNodes(hasClickAction() and hasAnyAncestor(list)).fetchSemanticsNodes().size
    }

    private fun assertItems(count: Int) {
        // Waits first so the list can finish loading, then asserts so a failure reports the real
        // count.
        app.waitUntil { items() == count }
        assertEquals(count, items())
    }

    /**
     * The first 30 rows of the progress table, either in progress or finished depending on the
     * flag.
     */
    private fun ids(finished: Boolean) = runBlocking { ColorRepository.getProgressDao().queryPage(30, 0, finished).map { it.paintId } }

    /** Taps the sheet's icon [fromEnd] places before its last button (Continue), then the confirming button. */
    private fun sheetAction(fromEnd: Int, confirm: String) {
        val buttons = rule.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))
        // fromEnd 0 would be the last button, Continue; 1 and 2 step back from it.
        buttons[buttons.fetchSemanticsNodes().size - 1 - fromEnd].performClick()
        app.waitFor(1000)
        // The confirming button is the last clickable node carrying that text.
        rule.onAllNodes(hasText(confirm) and hasClickAction()).onLast().performClick()
        app.waitFor(2000)
    }

    /** Other tests open these pictures from the library: leave them unpainted. */
    @After
    fun unpaint() {
        runBlocking { listOf("fish", "boat", "kite", "cake").forEach { ColorRepository.resetAttributeProgress(ColorRepository.getOrCreateAttribute(it)) } }
    }

    @Test
    fun galleryListsEachWorkUnderItsTab() {
        save("fish", 40)
        save("boat", 100)
        openGallery().use {
            // The default tab lists only the 40 % fish, since boat at 100 belongs to Finished.
            assertItems(1)
            rule.onAllNodesWithText("40%").onFirst().assertExists()
            app.click("Finished", 2000)
            assertEquals(0, rule.onAllNodesWithText("40%").fetchSemanticsNodes().size)
            // Finished also holds one item, boat, with no 40 % label.
            assertItems(1)
        }
    }

    @Test
    fun sheetDeletesAndRestartsWorks() {
        save("kite", 30)
        save("cake", 60)
        openGallery().use {
            assertItems(2)
            rule.onAllNodesWithText("60%").onFirst().performClick()
            app.waitFor(2000)
            // One before Continue is Delete: cake goes and kite stays.
            sheetAction(1, "Delete")
            assertItems(1)
            assertEquals(listOf("kite"), ids(false))
            rule.onAllNodesWithText("30%").onFirst().performClick()
            app.waitFor(2000)
            // Two before Continue is Restart.
            sheetAction(2, "Restart")
            app.waitUntil { ids(false).isEmpty() }
            assertEquals(emptyList<String>(), ids(false))
            // Restart resets kite's stored progress to 0 and drops it from the unfinished list.
            assertEquals(0, ColorRepository.getOrCreateAttribute("kite").progress)
        }
    }
}
