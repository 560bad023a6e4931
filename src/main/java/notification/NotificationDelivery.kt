/*
 * Turns one push's NotificationParams into a shown notification: it reads the app's manifest
 * meta-data, picks the channel, lets Firebase's CommonNotificationBuilder build the notification,
 * and posts it under the tag and id that builder chose.
 */
package notification

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import channel.NotificationChannelFactory
import com.google.firebase.messaging.CommonNotificationBuilder
import com.google.firebase.messaging.NotificationParams
import java.util.concurrent.ExecutorService

/**
 * Builds the notification a push message describes (title, body, click intent with the message's
 * data) the way Firebase Messaging does, on the message's channel or the app's push channel, and
 * shows it. Images are not downloaded, so networkIo stays unused.
 */
class NotificationDelivery(
    private val context: Context,
    private val params: NotificationParams,
    private val networkIo: ExecutorService,
) {
    fun deliver() {
        val metadata = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: PackageManager.NameNotFoundException) {
            // Missing meta-data becomes an empty Bundle, so the builder reads defaults instead of
            // a null.
            null
        } ?: Bundle()
        val requested = params.notificationChannelId ?: NotificationChannelFactory.CHANNEL_ID
        // The id returned here, not the one requested, is passed on to the builder.
        val channelId = CommonNotificationBuilder.getOrCreateChannel(context, requested, metadata)
        val info = CommonNotificationBuilder.createNotificationInfo(context, context, params, channelId, metadata)
        try {
            // A notification with the same tag and id replaces the one already shown rather than
            // adding another.
            NotificationManagerCompat.from(context).notify(info.tag, info.id, info.notificationBuilder.build())
        } catch (e: SecurityException) {
            // Notifications not permitted: nothing is shown.
        }
    }
}
