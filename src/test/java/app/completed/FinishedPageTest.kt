/*
 * Drives the running app through the finished page of a completed picture and the rating dialog,
 * checking saved progress, navigation routes, analytics events, share intents and gallery inserts.
 * `finished` writes a picture at full progress through the app's own save path, and `openFinished`
 * then navigates to its edit route and waits for the page to settle. `click` taps the last
 * clickable node with a given text, because several may be present. The share test must call
 * `pointSharingHere` before anything is written, so the app, FileProvider and the test all read
 * and write in this test's cache folder. `unpaint` resets the three pictures these tests touch, so
 * later tests see them unpainted.
 */
package app.completed

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import app.adapters.RatingPrefs
import app.colordetail.ColorGameStats
import app.colordetail.DelayedAnalysisReport
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.content.FileProvider
import storage.StoragePaths
import androidx.test.core.app.ApplicationProvider
import app.cache.room.ColorRepository
import app.cache.room.SaveProgressCoroutine
import app.color3.ColorFileCache
import app.launch.ColorNavigator
import app.testing.RunningApp
import billing.AppConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.melnelia.housecolor.TestServer
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.bean.ColorBean
import com.melnelia.housecolor.cache.db.entity.ColorAttributeEntity
import com.melnelia.housecolor.model.LibraryData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The finished page of a completed picture (replay, delete, share and save) and the rating prompt. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class FinishedPageTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * Reading `TestServer.server` here serves the package and thumbnail URLs that `finished`
     * builds.
     */
    private val server = TestServer.server

    /**
     * Set only by `launch`, so every helper that touches `app` must run inside a `launch().use`
     * block.
     */
    private lateinit var app: RunningApp

    private fun launch() = RunningApp(rule).also { app = it }

    /** Saves [id] as finished through the app's save path. */
    private fun finished(id: String): LibraryData {
        // The zip and thumbnail URLs point at the test server's packages and thumbs paths for the
        // same id.
        val bean = ColorBean(paintId = id, size = "normal", zipUrl = "${server.packageBaseUrl}packages/$id.zip", thumbUrl = "${server.baseUrl}thumbs/$id.png")
        val detail = LibraryData(id, bean, ColorAttributeEntity(id))
        // Progress 100 is what makes the picture count as finished, so it appears in the finished
        // query of `finishedIds`.
        runBlocking { SaveProgressCoroutine(detail, 100)() }
        return detail
    }

    /** Saves [id] as finished and opens its finished page. */
    private fun openFinished(id: String): LibraryData {
        val detail = finished(id)
        // Navigation has to run on the activity's thread, so it goes through `onActivity`; the
        // final false is passed to `openEditMode` as it stands.
        app.scenario.onActivity { ColorNavigator.openEditMode(detail, ColorSourceData("test"), false) }
        app.waitFor(4000)
        return detail
    }

    /**
     * Finished rows only (true), first page of up to 30, which is more than these tests ever
     * finish.
     */
    private fun finishedIds() = runBlocking { ColorRepository.getProgressDao().queryPage(30, 0, true).map { it.paintId } }

    private fun click(text: String) {
        // The same text can label more than one clickable node; the last one matched is tapped.
        rule.onAllNodes(hasText(text) and hasClickAction()).onLast().performClick()
        app.waitFor(2000)
    }

    /** Other tests open these pictures from the library: leave them unpainted. */
    @After
    fun unpaint() {
        // Subscription is switched on in the share test and must not leak into other tests.
        AppConfig.isSubscribed = false
        // House is reset as well because the share test finishes it; `getOrCreateAttribute` makes
        // sure there is a row to reset even if a test failed early.
        runBlocking { listOf("boat", "kite", "house").forEach { ColorRepository.resetAttributeProgress(ColorRepository.getOrCreateAttribute(it)) } }
        // Removes the capture PNG the share test wrote at the path `moveCapture("house")` gives.
        File(ColorFileCache.moveCapture("house")).delete()
    }

    /**
     * Logged entries start with the event name, so a prefix match finds the event whatever
     * parameters follow it.
     */
    private fun logged(event: String) = FirebaseAnalytics.LOGGED.any { it.startsWith(event) }

    @Test
    fun finishedPageReplaysAndDeletes() {
        launch().use {
            val boat = openFinished("boat")
            click("Replay")
            click("Restart")
            // The restart clears the finished flag in the background, so the test polls instead of
            // checking at once.
            app.waitUntil { "boat" !in finishedIds() }
            assertEquals(0, boat.colorAttribute.progress)
            assertTrue(logged("picture_results_page_retry"))
            // Replay leaves the finished page for the paint route.
            assertEquals("paint", ColorNavigator.navController?.currentDestination?.route)

            openFinished("kite")
            // Index 1 in clickable order is the delete icon; this breaks if the top bar gains or
            // reorders buttons.
            rule.onAllNodes(hasClickAction())[1].performClick() // the delete icon of the top bar
            app.waitFor(1000)
            click("Delete")
            app.waitUntil { "kite" !in finishedIds() }
            assertFalse("kite" in finishedIds())
            assertTrue(logged("picture_results_page_delete"))
        }
    }

    @Test
    fun backFromTheFinishedPageOfAJustCompletedPictureGoesHome() {
        launch().use {
            val boat = finished("boat")
            app.scenario.onActivity { ColorNavigator.openPaint(boat, ColorSourceData("test")) }
            app.waitFor(2000)
            // Called directly so the test does not have to colour the whole picture; it must move
            // the app to the edit route.
            runBlocking { DelayedAnalysisReport(boat, ColorSourceData("test")).report() } // what completing the picture runs
            app.waitUntil { ColorNavigator.navController?.currentDestination?.route == "edit" }
            // Back from a finished page that was reached straight from painting must skip the
            // paint screen and land on main.
            app.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            app.waitFor(2000)
            assertEquals("main", ColorNavigator.navController?.currentDestination?.route)
        }
    }

    private fun sharedImage(): Bitmap {
        // Robolectric records started activities; the share is expected as a chooser wrapping an
        // `ACTION_SEND`-style intent in `EXTRA_INTENT`.
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.melnelia.housecolor.FileProvider", uri.authority)
        // The file is found by joining `defaultDir` and the URI's last segment, which only works
        // once `pointSharingHere` has set `defaultDir` to this test's cache/share folder.
        val bytes = File(StoragePaths.defaultDir.value + uri.lastPathSegment).readBytes()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /** Dark pixels in the bottom start corner, where the watermark goes. */
    private fun Bitmap.markPixels() = (0 until width / 4).sumOf { x -> (height * 3 / 4 until height).count { y -> Color.red(getPixel(x, y)) < 200 } }

    /**
     * The app reads its folders once per JVM and FileProvider keeps its roots per JVM, while each Robolectric test
     * has its own data folder: point both at this test's.
     */
    private fun pointSharingHere() {
        val cache = ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir.absolutePath + File.separator
        // Only lazies that were already read are overwritten, through their private `_value`
        // field; those not read yet will work out their path on first use. Clearing FileProvider's
        // static `sCache` afterwards makes it rebuild its roots for the current data folder.
        mapOf(StoragePaths.cacheDir to cache, StoragePaths.defaultDir to cache + "share" + File.separator).forEach { (lazy, path) ->
            if (lazy.isInitialized()) lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, path)
        }
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @Test
    fun shareTheImageWatermarkedUnlessPremiumAndSaveItToTheGallery() {
        launch().use {
            pointSharingHere()
            // The coloured picture as the paint screen captures it.
            File(ColorFileCache.moveCapture("house")).apply { parentFile!!.mkdirs() }.outputStream().use {
                // A plain white 2160×2160 PNG, so every dark pixel in the shared image must come
                // from the watermark.
                Bitmap.createBitmap(2160, 2160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            openFinished("house")
            click("Share")
            click("Image")
            app.waitUntil { shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).peekNextStartedActivity() != null }
            val marked = sharedImage()
            // The 2160 capture comes out at 1080×1080 in the shared image.
            assertEquals(listOf(1080, 1080), listOf(marked.width, marked.height))
            // `markPixels` counts pixels with red below 200 in the bottom-left quarter; on
            // 1080×1080 that is columns 0–269 and rows 810–1079. Any count above zero means a
            // watermark was drawn on the white image.
            assertTrue(marked.markPixels() > 0)

            // Switched on after the first share, so the second share from the same sheet must come
            // out unmarked.
            AppConfig.isSubscribed = true
            // Without moving the test clock forward, the second tap on the sheet would be ignored.
            rule.mainClock.advanceTimeBy(1000) // the sheet's buttons take taps again after their timeout
            click("Image")
            app.waitUntil { shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).peekNextStartedActivity() != null }
            assertEquals(0, sharedImage().markPixels())

            val resolver = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver)
            // Stores the insert count before saving, so the wait below reacts to the new insert
            // only.
            val inserts = resolver.insertStatements.size
            rule.mainClock.advanceTimeBy(1000) // the sheet's buttons take taps again after their timeout
            click("Save")
            click("Image")
            app.waitUntil { resolver.insertStatements.size > inserts }
            val saved = resolver.insertStatements.last()
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
            // The image is saved through `MediaStore` into a relative path under Pictures.
            assertTrue(saved.contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH).startsWith("Pictures"))
        }
    }

    @Test
    fun ratingPromptLogsFeedbackBelowFiveStars() {
        // Three finished pictures, which this test treats as enough for the rating dialog to
        // appear at launch.
        repeat(3) { ColorGameStats.recordPicFinished() }
        // Zero means not shown yet, so the dialog is not held back by an earlier showing in the
        // same JVM.
        RatingPrefs.firstShowTime = 0L // not offered yet in this JVM
        launch().use {
            // Index 2 among the dialog's clickable nodes is the third star. The click goes through
            // the semantics action so it does not depend on layout position.
            rule.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[2].performSemanticsAction(SemanticsActions.OnClick) // the third star
            rule.mainClock.advanceTimeBy(1000) // the dialog's own coroutine scope runs on the test clock
            app.waitFor(500)
            // A grade below five logs the feedback event with `grade_assignment` set to the stars
            // given.
            assertTrue(FirebaseAnalytics.LOGGED.any { it.startsWith("assistance_rating_popup") && "grade_assignment=3" in it })
            // The dialog has closed once a grade is given.
            assertEquals(0, rule.onAllNodes(isDialog()).fetchSemanticsNodes().size)
            // The first show time is stored under `first_rating_show`, so the prompt counts as
            // shown.
            assertTrue(RatingPrefs.store.value.getLong("first_rating_show", 0L) > 0)
        }
    }
}
