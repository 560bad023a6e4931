/*
 * Runs the whole app under Robolectric with native graphics and a fixed screen size. Each test
 * taps a library tile to open a picture on the paint screen, then drives the ColorView by picture
 * coordinates. Fills, saved progress, completion, hints, the gift and settings are checked by
 * reading back the shared PaintHolder session, the ColorFileCache files and the Room database.
 * Screen offsets are absolute pixels for the configured qualifiers. The After hook puts shared
 * counters and preferences back, because later tests depend on them.
 */
package app.colordetail

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import app.cache.room.ColorRepository
import kotlinx.coroutines.runBlocking
import app.color3.ColorFileCache
import app.settings2.ColorCount
import app.launch.ColorNavigator
import app.launch.EditRoute
import app.launch.MainPage
import app.testing.RunningApp
import com.melnelia.color.view.ColorView
import com.melnelia.housecolor.TestServer
import com.melnelia.housecolor.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** A library picture opens on the paint screen, where taps fill regions by number. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PaintScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val server = TestServer.server
    /**
     * A getter, so each read sees whichever session PaintHolder currently holds.
     */
    private val session get() = PaintHolder.session

    @After
    fun resetSharedState() {
        // Fills raise the lifetime region count, which decides the first-paint hint offer of later tests.
        ColorGameStats.regionTotalCount = 0
        ColorGameStats.prefs.putInt("region_total_total_count", 0)
        HintCounter.freeHints = -1
        HintCounter.payedHints = -1
        ColorCount.autoColorEnabled = null
        ColorCount.preferences().putBoolean("winter_auto_color_enable", true)
    }

    private lateinit var app: RunningApp

    /**
     * Searches the view tree depth first and returns the first ColorView found, or null.
     */
    private fun colorView(view: View): ColorView? = view as? ColorView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { colorView(g.getChildAt(it)) } }

    /** Starts the app and taps the first library picture, house (colour 1 body, 2 roof, 3 door and windows), or the second, boat. */
    private fun openPicture(id: String = "house"): Pair<ActivityScenario<MainActivity>, ColorView> {
        val scenario = tapLibraryPicture(id)
        var view: ColorView? = null
        // Polls until the session belongs to this picture and the view has its region map, since
        // taps need both.
        app.waitUntil {
            scenario.onActivity { view = colorView(it.window.decorView) }
            session.id == id && view?.regionBitmap != null
        }
        return scenario to view!!
    }

    private fun tapLibraryPicture(id: String): ActivityScenario<MainActivity> {
        // Cached files are removed so every open downloads and unpacks the package again.
        File(ColorFileCache.baseDirPath(id)).deleteRecursively()
        File(ColorFileCache.cacheDirPath(id)).deleteRecursively()
        app = RunningApp(rule, advanceClock = true)
        // Absolute tile centres for the configured screen: x 217 is house, and any other id taps
        // the tile at 604.
        val tile = Offset(if (id == "house") 217f else 604f, 685f)
        // Waits for a clickable node over that point taller than 300 px, so the tap lands on a
        // loaded picture tile.
        app.waitUntil { rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().any { tile in it.boundsInRoot && it.boundsInRoot.height > 300 } }
        rule.onRoot().performTouchInput { click(tile) }
        return app.scenario
    }

    /** Taps (or long-presses) the canvas on picture pixel (x, y). */
    private fun tapPicture(view: ColorView, x: Int, y: Int, long: Boolean = false) {
        val rect = view.zoomController.transform.viewportRect
        // The view's window position is added only for the root click below, since
        // dispatchTouchEvent takes view-local coordinates.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Viewport pixels per picture pixel. The +0.5 below aims at the pixel's centre: x 70 at
        // scale 3 lands 211.5 px right of the viewport's left edge.
        val scale = rect.width() / view.regionBitmap!!.width
        val vx = rect.left + (x + 0.5f) * scale
        val vy = rect.top + (y + 0.5f) * scale
        if (long) { // straight to the canvas, with the looper's clock, so its long-press timer fires
            val down = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, vx, vy, 0))
            app.waitFor(800)
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, vx, vy, 0))
        } else {
            rule.onRoot().performTouchInput { click(Offset(at[0] + vx, at[1] + vy)) }
        }
        app.waitFor(800)
    }

    @Test
    fun aLibraryPictureIsDownloadedUnpackedAndShownWithItsPalette() {
        openPicture().first.use {
            assertTrue(server.requests.any { it.endsWith("/packages/house.zip") })
            assertTrue(ColorFileCache.isCached("house"))
            // The downloaded zip is deleted once it has been unpacked.
            assertTrue(!File(ColorFileCache.zipPath("house")).exists())
            assertEquals(listOf(1, 2, 3), session.remainingColors().map { it.groupIndex })
            assertEquals(1, session.currentColor?.groupIndex)
            rule.onAllNodesWithText("3")[0].assertExists()
        }
    }

    @Test
    fun aTapFillsOnlyARegionOfTheSelectedColourThenTheNextColourIsSelected() {
        val (scenario, view) = openPicture()
        scenario.use {
            tapPicture(view, 180, 45) // the chimney: colour 2 while 1 is selected
            assertTrue(session.coloredList.isEmpty())
            tapPicture(view, 70, 200) // the body: colour 1
            // The body is colour 1's only region, so the group finishes and auto-select moves on
            // to 2.
            assertEquals(listOf(1), session.coloredList.map { it.regionId() })
            assertEquals(2, session.currentColor?.groupIndex)
            assertEquals(listOf(2, 3), session.remainingColors().map { it.groupIndex })
        }
    }

    private fun route(scenario: ActivityScenario<MainActivity>): String? {
        // Waits 300 ms for navigation to settle, then reads the live destination route.
        app.waitFor(300)
        return ColorNavigator.navController?.currentDestination?.route
    }

    @Test
    fun backAfterAFillSavesTheProgressAndLeaves() {
        val (scenario, view) = openPicture()
        scenario.use {
            tapPicture(view, 70, 200)
            app.waitFor(2500)
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            app.waitUntil { route(scenario) == MainPage.route }
            assertEquals(MainPage.route, route(scenario))
            // Progress is read back from the saved file, not from the live session.
            assertEquals(listOf(1), ColorFileCache.loadSession("house")!!.coloredList.map { it.regionId() })
        }
    }

    @Test
    fun fillingEveryRegionCompletesThePictureAndOpensTheFinishedPage() {
        val (scenario, view) = openPicture("boat")
        scenario.use {
            // hull (1); sails and porthole (2); mast and sea (3)
            listOf(150 to 195, 160 to 130, 105 to 135, 90 to 192, 128 to 100, 128 to 240).forEach { (x, y) ->
                tapPicture(view, x, y)
                // Any "No, thanks" prompt that appears mid-fill is declined, so later taps reach
                // the canvas.
                rule.onAllNodesWithText("No, thanks").fetchSemanticsNodes().firstOrNull()?.let { rule.onNodeWithText("No, thanks").performClick() }
            }
            assertEquals(100, session.progressPercent())
            app.waitUntil { route(scenario) == EditRoute.route }
            assertEquals(EditRoute.route, route(scenario))
            assertEquals(100, ColorFileCache.loadSession("boat")!!.progressPercent())
            // Finished works are read from the progress table's first page of 30, and polled
            // because the write may land after the route change.
            val finishedIds = { runBlocking { ColorRepository.getProgressDao().queryPage(30, 0, true).map { it.paintId } } }
            app.waitUntil { "boat" in finishedIds() }
            assertTrue("boat" in finishedIds())
            rule.onNodeWithText("6").assertExists() // the pieces, and the pictures finished so far
            // The expected number comes from ColorGameStats, so pictures finished by other tests
            // do not break it.
            rule.onNodeWithText("Picture #${ColorGameStats.colorGameFinished} completed").assertExists()
        }
    }

    @Test
    fun withNoHintsLeftARewardedAdGivesOneAndAHintZoomsToARegionOfTheSelectedColour() {
        // With no free or paid hints, the hint button must go through a rewarded ad.
        HintCounter.freeHints = 0
        HintCounter.payedHints = 0
        val (scenario, view) = openPicture()
        scenario.use {
            // Absolute position of the toolbar hint button on the configured screen.
            val hintButton = Offset(451f, 56f)
            rule.onRoot().performTouchInput { click(hintButton) }
            app.waitFor(2500) // the ad shows at once, the hint lands 1650 ms after the reward
            assertEquals(1, HintCounter.getTotalHints())
            rule.onRoot().performTouchInput { click(hintButton) }
            app.waitFor(1500)
            // The second tap spends the rewarded hint and zooms in on a colour 1 region.
            assertEquals(0, HintCounter.getTotalHints())
            assertTrue(view.zoomController.transform.getMatrixScaleX() > 1f)
        }
    }

    @Test
    fun atHalfTheGiftBoxOpensAndItsAdGivesThreeHints() {
        val (scenario, view) = openPicture()
        scenario.use {
            val hints = HintCounter.getTotalHints()
            listOf(70 to 200, 128 to 80, 180 to 45).forEach { (x, y) -> tapPicture(view, x, y) } // body, roof, chimney: 50 %
            // Reaching 50 % opens the gift box, and "Get it" plays its ad.
            rule.onNodeWithText("Get it").performClick()
            app.waitFor(2500)
            assertEquals(hints + 3, HintCounter.getTotalHints())
            // The gift is recorded on the picture's stored attribute.
            assertTrue(ColorRepository.getOrCreateAttribute("house").receivedGift)
        }
    }

    @Test
    fun autoSelectTurnedOffInTheSettingsPanelKeepsTheNextColourUnselected() {
        val (scenario, view) = openPicture()
        scenario.use {
            rule.onRoot().performTouchInput { click(Offset(770f, 56f)) } // settings
            app.waitFor(1000)
            rule.onNodeWithText("Auto-select colour").performClick()
            app.waitFor(500)
            // The switch writes the preference straight away, before the panel closes.
            assertEquals(false, ColorCount.preferences().getBoolean("winter_auto_color_enable", true))
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() } // closes the panel
            app.waitFor(1000)
            tapPicture(view, 70, 200) // the body finishes colour 1
            // Colour 1 is finished yet stays selected, because auto-select is off.
            assertEquals(1, session.currentColor?.groupIndex)
        }
    }

    @Test
    fun aFirstLongPressSelectsTheColourOfThatRegionAndShowsItsGuide() {
        // Forces the first-long-press flag on, so the guide shows even if an earlier test used it.
        ColorGameStats.prefs.putBoolean("first_long_press", true)
        val (scenario, view) = openPicture()
        scenario.use {
            tapPicture(view, 128, 80, long = true) // the roof: colour 2
            assertEquals(2, session.currentColor?.groupIndex)
            rule.onNodeWithText("Long press to fill an area quickly").assertExists()
        }
    }
}
