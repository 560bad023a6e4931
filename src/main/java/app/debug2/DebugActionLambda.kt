/*
 * Runs one of three debug actions chosen by the constructor's action code, reading its inputs from
 * two shared Compose states. Code 0 posts a local notification whose tap relaunches the app with
 * the states' texts as "action" and "detail" extras. Code 1 passes the same extras straight to
 * PushIntentHandler. Any other code flips a Boolean toggle. As a Function0 it can serve directly
 * as a click handler.
 */
package app.debug2

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationCompat
import com.melnelia.housecolor.R
import app.util4.CommonUtils
import app.messaging.PushIntentHandler
import app.notify.TestChannels

// action 0=测试通知 1=推送 Intent 2=开关
class DebugActionLambda(private val actionState: MutableState<Any?>, private val detailState: MutableState<Any?>, private val action: Int) : Function0<Unit> {
    /**
     * actionState and detailState must hold Strings for codes 0 and 1, and actionState must hold a
     * Boolean otherwise; a mismatched value fails at the cast.
     */
    override fun invoke() {
        when (action) {
            0 -> {
                var context: ComponentActivity? = CommonUtils.activity
                if (context == null || context.isFinishing || context.isDestroyed) {
                    context = null
                }
                context!!
                val channelId = "test channelId"
                val contentTitle = "test title"
                val message = "test Message"
                // This local action shadows the constructor's Int action for the rest of the
                // branch, so here it means the text from actionState.
                val action = actionState.value as String
                val detail = detailState.value as String
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationChannel = TestChannels.create()
                    notificationManager.createNotificationChannel(notificationChannel)
                }
                val notificationBuilder =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationCompat.Builder(context, channelId)
                    } else {
                        NotificationCompat.Builder(context)
                    }
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                notificationBuilder.setContentTitle(contentTitle)
                notificationBuilder.setContentText(message)
                val style = NotificationCompat.BigTextStyle()
                style.bigText(message)
                notificationBuilder.setStyle(style)
                notificationBuilder.setAutoCancel(true) // 点击后是否自动消失
                // The app's own launcher intent is the tap target; CLEAR_TOP brings an existing
                // instance forward and clears activities above it. With no launcher intent the
                // extras are skipped.
                val homePackageName = context.getApplicationContext().getPackageName()
                val resultIntent = context.getApplicationContext().getPackageManager()
                    .getLaunchIntentForPackage(homePackageName)
                resultIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                if (resultIntent != null) {
                    val intentBundle = Bundle()
                    intentBundle.putString("action", action)
                    intentBundle.putString("detail", detail)
                    resultIntent.putExtras(intentBundle)
                }
                val flags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                // Uptime as request code gives each notification its own PendingIntent instead of
                // reusing one with older extras; FLAG_ONE_SHOT lets it fire only once.
                val pendingIntent = PendingIntent.getActivity(context, SystemClock.uptimeMillis().toInt(), resultIntent, flags)
                notificationBuilder.setContentIntent(pendingIntent)
                val notification: Notification = notificationBuilder.build()
                // The tag includes the uptime, so each run posts a new notification instead of
                // replacing the last, even though the id is always 0.
                notificationManager.notify("test notification " + SystemClock.uptimeMillis(), 0, notification)
            }
            1 -> {
                PushIntentHandler.messageImpl
                val intent = Intent()
                val action = actionState.value as String
                val detail = detailState.value as String
                intent.putExtra("action", action)
                intent.putExtra("detail", detail)
                // The bare Intent carrying only the two extras goes to the handler directly, so
                // its launch path runs without a notification.
                PushIntentHandler.handleLaunchIntent(intent)
            }
            else -> {
                // One-way switch: if actionState is false it becomes true and detailState becomes
                // false; if it is already true, nothing changes.
                if (!(actionState.value as Boolean)) {
                    actionState.value = true
                    detailState.value = false
                }
            }
        }
    }
}
