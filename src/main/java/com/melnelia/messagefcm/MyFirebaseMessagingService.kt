/*
 * Handles incoming FCM messages. If the extras carry the "gcm.n.e" flag, under either its short or
 * legacy key, a notification is built and delivered through a temporary single-thread executor.
 * The data map is then stored as a debug string. When both "action" and "detail" are present, they
 * are forwarded to the shared FcmMessageImpl, if one is set.
 */
package com.melnelia.messagefcm

import android.os.Bundle
import com.google.android.gms.common.util.concurrent.NamedThreadFactory
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.debug.ImageCacheDebugLog
import app.messaging.PushIntentHandler
import notification.NotificationDelivery
import com.google.firebase.messaging.NotificationParams
import java.util.concurrent.Executors

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val intent = message.toIntent()
        val extras: Bundle? = intent.extras
        if (extras != null) {
            val key = "gcm.n.e"
            // Also accept the legacy "gcm.notification." key prefix
            val oldKey = if (key.startsWith("gcm.n.")) key.replace("gcm.n.", "gcm.notification.") else key
            if ("1" == extras.getString(key) || "1" == extras.getString(oldKey)) {
                val executor = Executors.newSingleThreadExecutor(NamedThreadFactory("Firebase-Messaging-Network-Io"))
                // The finally block shuts the executor down even when deliver throws, so its
                // thread does not linger.
                try {
                    NotificationDelivery(this, NotificationParams(extras), executor).deliver()
                } finally {
                    executor.shutdown()
                }
            }
        }
        val action = message.data["action"]
        val detail = message.data["detail"]
        val send = PushIntentHandler.messageImpl
        val debugLogEntry = message.data.toString()
        // This is recorded for every message, including ones without action or detail.
        ImageCacheDebugLog.lastBundle.value = debugLogEntry

        // A missing action or detail, or a null messageImpl, means nothing is forwarded.
        if (action != null && detail != null) {
            send?.messageReceived(
                action,
                detail,
                debugLogEntry
            )
        }
    }

}
