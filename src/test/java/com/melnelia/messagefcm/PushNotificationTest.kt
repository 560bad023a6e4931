/*
 * Follows one push end to end. A RemoteMessage with notification keys and an action and detail
 * pair is handed straight to MyFirebaseMessagingService.onMessageReceived, and the posted
 * notification is checked through Robolectric's NotificationManager shadow. The intent wrapped in
 * its PendingIntent then launches the app through RunningApp. The test expects the home tab that
 * the detail maps to, MyGallery for this detail, after the start has settled.
 */
package com.melnelia.messagefcm

import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.home.HomePlaceholderTab
import app.home.HomeTab
import app.testing.RunningApp
import com.google.firebase.messaging.RemoteMessage
import com.melnelia.housecolor.TestServer
import com.melnelia.housecolor.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A push message delivered to the service is shown on the push channel; its tap opens the page it names. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PushNotificationTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun aDeliveredMessageIsShownAndItsTapOpensTheNamedTab() {
        // Reading it starts the shared server and points the app at it before the service runs.
        TestServer.server
        val context = ApplicationProvider.getApplicationContext<Context>()
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("gcm.n.e", "1").addData("gcm.n.title", "New pictures").addData("gcm.n.body", "Come and colour")
            .addData("action", "page").addData("detail", "myArt").build()
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(message)

        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        // Exactly one notification, so the service posts a single one for this message.
        assertEquals(1, notifications.size)
        assertEquals("house_color_push", notifications[0].channelId)
        assertEquals("New pictures", shadowOf(notifications[0]).contentTitle)
        // savedIntent is the intent inside the notification's PendingIntent, the one a tap would
        // start.
        val tap = shadowOf(notifications[0].contentIntent).savedIntent
        RunningApp(rule, tap).use { app ->
            app.waitFor(2000) // the tab must stay once the start has settled
            // Read after the 2 s wait, so a tab the start changes back would fail here.
            assertEquals(HomeTab.MyGallery.route, tabRoute(app.scenario))
        }
    }

    /** The home tab shown by this activity (not by an earlier one). */
    private fun tabRoute(scenario: ActivityScenario<MainActivity>): String? {
        var route: String? = null
        scenario.onActivity { activity ->
            HomePlaceholderTab.INSTANCE.navController?.takeIf { it.context === activity }?.let { route = it.currentDestination?.route }
        }
        return route
    }
}
