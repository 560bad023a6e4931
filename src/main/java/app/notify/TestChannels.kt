/*
 * Returns a new default-importance channel on each call without registering it; the caller must be
 * on Android O or later.
 */
package app.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** The channel of the debug panel's test notifications. */
object TestChannels {
    @RequiresApi(Build.VERSION_CODES.O)
    fun create() = NotificationChannel("test channelId", "test channel", NotificationManager.IMPORTANCE_DEFAULT)
}
