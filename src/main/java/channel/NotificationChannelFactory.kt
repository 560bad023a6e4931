/*
 * Builds the notification channel for push messages at default importance.
 */
package channel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** The channel push notifications are shown on. */
object NotificationChannelFactory {
    const val CHANNEL_ID = "house_color_push"

    /**
     * NotificationChannel exists only from Android 8.0 (API 26), so callers must check the version
     * first.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(): NotificationChannel =
        NotificationChannel(CHANNEL_ID, "House Color", NotificationManager.IMPORTANCE_DEFAULT)
}
