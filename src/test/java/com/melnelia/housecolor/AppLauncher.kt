/*
 * Runs the whole app under Robolectric from the command line and reports what it shows. launch
 * reads its system properties, optionally sends a message through push to get a notification's tap
 * intent, launches MainActivity, runs the steps in order with a 300 ms settle after each, then
 * prints the semantics tree and the analytics event names and saves the screen. All time passes
 * through waitFor, which keeps real time, the main looper and the manually driven Compose clock in
 * step, then lets pending window layouts finish. windows, placeOnScreen and save together put
 * dialog and sheet windows where the screen shows them, for taps and for the PNG.
 */
package com.melnelia.housecolor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.click
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import com.melnelia.housecolor.main.MainActivity
import com.melnelia.messagefcm.MyFirebaseMessagingService
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Starts the app under Robolectric, its host here; not a test (Surefire's default includes don't match the name).
 *   mvn -q test -Dtest=AppLauncher -Dlaunch.steps="wait:5000,click:Daily" -Dlaunch.png=target/screen.png
 * First the content stand-in server (stubs/server) starts and the app's settings point at it (-Dlaunch.server=off
 * starts none), then the real Application and MainActivity; -Dlaunch.intent=<uri> starts the activity with that
 * ACTION_VIEW intent (deep links); -Dlaunch.push=<key>=<value>&... hands a push message with that data to the app's
 * messaging service as FCM does, then starts the activity with the tap intent of the notification it posts.
 * Steps, comma separated (\, for a comma within one): click:<text>, tag:<test tag>, tap:<x>x<y> (px on the screen,
 * to the topmost window), type:<text> (into the last text field), back, wait:<ms> (the compose clock advances with
 * it). At the end it prints the semantics tree and writes a PNG of the screen: the window and its dialogs and sheets.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppLauncher {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun launch() {
        // The compose clock moves only with the waits, as RunningApp's advanceClock does: left to advance itself while
        // idling, it keeps running a focused text field's blinking cursor and Compose never gets idle.
        rule.mainClock.autoAdvance = false
        // Reading TestServer.server starts the shared server and points the app at it before the
        // activity launches; the value "off" skips both.
        val server = if (System.getProperty("launch.server") == "off") null else TestServer.server
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = System.getProperty("launch.intent")?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) } ?: Intent()
        intent.setClass(context, MainActivity::class.java)
        // A push property wins over launch.intent, and when push finds no notification it returns
        // null, so the plain or deep-link intent is launched instead; use closes the scenario once
        // the steps and screenshots are done.
        ActivityScenario.launch<MainActivity>(System.getProperty("launch.push")?.let { push(it) } ?: intent).use { scenario ->
            waitFor(500)
            // The lookbehind splits only on commas without a backslash before them: "click:a\,
            // b,wait:100" gives "click:a\, b" and "wait:100", and the replace below turns the
            // first into "click:a, b".
            val steps = System.getProperty("launch.steps", "wait:5000").split(Regex("(?<!\\\\),")) // "\," is a comma within a step
            steps.map { it.trim().replace("\\,", ",") }.filter { it.isNotEmpty() }.forEach { step ->
                println("step: $step")
                // substringAfter returns the whole step when it has no colon, so "back" gets the
                // argument "back", which its branch ignores.
                val arg = step.substringAfter(':')
                // The when has no else branch: an unknown step name does nothing but still gets
                // the 300 ms settle below.
                when (step.substringBefore(':')) {
                    "click" -> rule.onAllNodesWithText(arg).onFirst().performClick()
                    "tag" -> rule.onAllNodesWithTag(arg).onFirst().performClick()
                    "tap" -> { // to the topmost window, at its place on the screen
                        val at = rule.onAllNodes(isRoot()).onLast().fetchSemanticsNode().positionOnScreen
                        val top = windows().last()
                        // The shift is how far placeOnScreen moves the top window from where
                        // Robolectric reports it; it is zero for a window Robolectric already
                        // places, and (111, 691) for the centred dialog in placeOnScreen's
                        // example.
                        val shift = placeOnScreen(top).zip(IntArray(2).also { top.getLocationOnScreen(it) }) { placed, left -> placed - left }
                        rule.onAllNodes(isRoot()).onLast().performTouchInput {
                            // Turns screen pixels into the root's own coordinates: with the root
                            // at (0, 0) and that dialog's shift, "tap:200x800" clicks at (89, 109)
                            // inside it.
                            click(Offset(arg.substringBefore('x').toFloat() - at.x - shift[0], arg.substringAfter('x').toFloat() - at.y - shift[1]))
                        }
                    }
                    "type" -> rule.onAllNodes(hasSetTextAction()).onLast().performTextInput(arg)
                    "back" -> scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                    "wait" -> waitFor(arg.toLong())
                }
                // Every step, unknown ones included, is followed by a 300 ms settle.
                waitFor(300)
            }
            // The unmerged tree lists every semantics node, and Int.MAX_VALUE sets no depth limit.
            println(rule.onAllNodes(isRoot(), useUnmergedTree = true).printToString(Int.MAX_VALUE))
            // Only each logged entry's text before its first space is printed.
            println("analytics events (Firebase Analytics stand-in): " + FirebaseAnalytics.LOGGED.map { it.substringBefore(' ') })
            // Robolectric draws only here; a first draw starts the image crossfades, the second shows them.
            scenario.onActivity { save(it.window.decorView.rootView) }
            waitFor(1000)
            // Writes the same file as the first save, so the PNG left behind is this second draw.
            scenario.onActivity { save(it.window.decorView.rootView) }
        }
    }

    /**
     * Hands a push message with [data] (`key=value&...`, over a title and body) to the app's messaging service as FCM
     * does; returns the tap intent of the notification it posts.
     */
    private fun push(data: String): Intent? {
        // The gcm.n. keys carry the notification's title and body; the raw data string becomes the
        // body.
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("gcm.n.e", "1").addData("gcm.n.title", "House Color").addData("gcm.n.body", data)
        // Each pair splits at its first '=': "action=page&detail=daily" adds action=page and
        // detail=daily, and a pair without '=' uses the whole pair as both key and value.
        data.split('&').forEach { message.addData(it.substringBefore('='), it.substringAfter('=')) }
        // setupService creates the service and runs its onCreate; the message is then delivered by
        // calling onMessageReceived directly.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(message.build())
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The newest notification is taken; null when the service posted none.
        val notification = shadowOf(context.getSystemService(android.app.NotificationManager::class.java)).allNotifications.lastOrNull()
        // savedIntent is the intent wrapped in the notification's PendingIntent, which is what a
        // tap would start.
        val tap = notification?.let { shadowOf(it.contentIntent).savedIntent }
        println("push: $data; notification: ${notification?.extras?.getString("android.title")}; its tap intent's extras: " +
            tap?.extras?.let { extras -> extras.keySet().map { "$it=${extras.getString(it)}" } })
        return tap
    }

    /** Lets real time pass for the app's background work while the main looper and the compose clock follow. */
    private fun waitFor(ms: Long) {
        // Works in 50 ms slices and rounds up: 120 ms runs three slices (120, 70, 20 left), and
        // zero or less runs none.
        var left = ms
        while (left > 0) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            rule.mainClock.advanceTimeBy(50)
            left -= 50
        }
        // A dialog's layout can be left to the next frame (as one with a text field opens), which waitForIdle doesn't run.
        var frames = 0
        // frames is counted only while some layout is pending, and stops after 100 frames, so a
        // layout that never settles can't hang the run.
        while (windows().any { layoutPending(it) } && frames++ < 100) {
            // Moves the Compose clock one frame, then drains what that frame posted to the main
            // looper.
            rule.mainClock.advanceTimeByFrame()
            ShadowLooper.idleMainLooper()
        }
        rule.waitForIdle()
    }

    /** The windows on the screen, bottom first: the activity's, then its dialogs and sheets. */
    private fun windows(): List<android.view.View> =
        android.view.WindowManagerGlobal.getInstance().let { global -> global.viewRootNames.map { global.getRootView(it) } }

    /**
     * Walks the view tree depth-first and is true once any Compose root (ViewRootForTest) in it
     * has a measure or layout pending.
     */
    private fun layoutPending(view: android.view.View): Boolean = (view as? androidx.compose.ui.platform.ViewRootForTest)?.hasPendingMeasureOrLayout == true ||
        (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).any { layoutPending(group.getChildAt(it)) } } == true

    /**
     * Where [view]'s window lies on the screen: Robolectric leaves a window smaller than the screen (a plain dialog's)
     * at the origin, where the screen places it by its gravity.
     */
    private fun placeOnScreen(view: android.view.View): IntArray {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        // A view without window layout params keeps its reported location.
        val params = view.layoutParams as? android.view.WindowManager.LayoutParams ?: return at
        val screen = android.graphics.Rect(0, 0, view.resources.displayMetrics.widthPixels, view.resources.displayMetrics.heightPixels)
        // Left as reported when the window is already away from the origin, has no gravity, or
        // fills the screen in both directions.
        if (at[0] != 0 || at[1] != 0 || params.gravity == 0 || (view.width >= screen.width() && view.height >= screen.height())) return at
        val frame = android.graphics.Rect()
        // Gravity.apply places a window of this size inside the screen rectangle: a 600x400 window
        // with CENTER gravity on an 822x1782 screen lands at (111, 691).
        android.view.Gravity.apply(params.gravity, view.width, view.height, screen, frame)
        return intArrayOf(frame.left, frame.top)
    }

    /** Draws [root] and, over it, the other windows (dialogs, sheets) where they are on the screen. */
    private fun save(root: android.view.View) {
        // createBitmap throws on a zero width or height, so a root not yet laid out still gets a
        // 1x1 bitmap.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        root.draw(canvas)
        // Compares by identity to skip the activity's own window, and skips windows that aren't
        // shown.
        windows().filter { it !== root && it.isShown }.forEach { view ->
            val params = view.layoutParams as? android.view.WindowManager.LayoutParams
            if (params != null && params.flags and android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                // A dim-behind window gets a black wash over everything drawn so far, before the
                // window itself, with alpha dimAmount × 255, e.g. 0.6 gives 153.
                canvas.drawColor(android.graphics.Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val at = placeOnScreen(view)
            // save and restore keep this window's translation from shifting the next one.
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        val file = File(System.getProperty("launch.png", "target/screenshots/launch.png"))
        // absoluteFile first, since a bare name such as "screen.png" has no parent of its own and
        // parentFile would be null.
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath} (${bmp.width}x${bmp.height})")
    }
}
