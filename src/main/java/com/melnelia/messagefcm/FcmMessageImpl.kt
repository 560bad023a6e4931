/*
 * Connects Firebase Cloud Messaging to in-app navigation. init creates the notification channel,
 * and getToken passes the registration token, or null on failure, to a callback. messageReceived
 * and dispatchMessage return at once until setListener has stored a listener; the listener is only
 * null-checked here, never called. messageReceived acts only on "level", launching
 * LevelLaunchBlock with false. dispatchMessage handles "level" with true, and also "page",
 * "category" and "web", by posting targets to the MessageRouter binders.
 */
package com.melnelia.messagefcm

import android.content.Context
import android.os.Build
import android.app.NotificationManager
import androidx.annotation.Keep
import channel.NotificationChannelFactory
import app.home.HomeTab
import app.launch.BufferResult
import app.launch.ColorMode
import app.launch.MainPage
import messaging.MessageListener
import router.LevelLaunchBlock
import router.MessageRouter
import app.utils.CommonUtils
import com.google.firebase.messaging.FirebaseMessaging

@Keep
class FcmMessageImpl {
    private var _listener: MessageListener? = null

    /**
     * 创建渠道
     */
    private fun createNotificationChannel(context: Context) {
        // Notification channels exist only from Android O, so on older versions this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannelFactory.createChannel()
            val notificationManager =
                context.getSystemService(NotificationManager::class.java)
            // The safe call skips channel creation if the system service lookup returns null.
            notificationManager?.createNotificationChannel(channel)
        }
    }

    fun init(context: Context) {
        createNotificationChannel(context)
    }

    fun setListener(listener: MessageListener) {
        _listener = listener
    }

    fun getToken(callback: (String?) -> Unit) {
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener { tokenTask ->
                if (!tokenTask.isSuccessful) {
                    callback.invoke(null)
                    return@addOnCompleteListener
                }

                callback.invoke(tokenTask.result)
            }
    }

    fun messageReceived(
        action: String,
        detail: String,
        message: String
    ) {
        if (_listener == null) return

        // Any action other than "level" is silently ignored here.
        when (action) {
            "level" -> {
                CommonUtils.launchInDefaultScope(blockFn = LevelLaunchBlock(detail, false))
            }
        }
    }

    fun dispatchMessage(action: String, detail: String) {
        if (_listener == null) return

        val tabBinder = MessageRouter.tabBinder
        val pageBinder = MessageRouter.pageBinder
        // Unrecognised action or detail strings match no branch and post nothing.
        when (action) {
            "level" -> {
                CommonUtils.launchInDefaultScope(blockFn = LevelLaunchBlock(detail, true))
            }

            "page" -> {
                when (detail) {
                    "subscribe" -> {
                        pageBinder.post(ColorMode)
                    }

                    "daily" -> {
                        // The main page is posted first, then the tab to show on it.
                        pageBinder.post(MainPage)
                        tabBinder.post(HomeTab.Daily)
                    }

                    "library" -> {
                        pageBinder.post(MainPage)
                        tabBinder.post(HomeTab.Library)
                    }

                    "myArt" -> {
                        pageBinder.post(MainPage)
                        tabBinder.post(HomeTab.MyGallery)
                    }

                    "shop" -> {
                        pageBinder.post(ColorMode)
                    }

                    "setting" -> {
                        pageBinder.post(BufferResult)
                    }
                }
            }

            "category" -> {
                pageBinder.post(MainPage)
                tabBinder.post(HomeTab.Library)
                // After switching to the Library tab, the raw detail string is forwarded as the
                // category to open.
                MessageRouter.categoryRouter.post(detail)
            }

            "web" -> {
                var url = detail
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    url = "http://$url"
                }
                MessageRouter.webRouter.post(url)
            }
        }
    }
}
