/*
 * Saves a picture through ImageSaver without direct gallery saving, then offers the resulting Uri
 * in a SEND intent wrapped in a chooser. The callback reports true once the chooser is started and
 * false otherwise. startActivitySafely logs a line and then starts the given intent.
 */
package app.image2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import app.util4.CommonUtils
import com.safedk.android.utils.Logger

suspend fun ShareImageAction(
    filePath: String,
    outputWidth: Int,
    outputHeight: Int,
    isMel: Boolean,
    shareCallback: ((Boolean) -> Unit)?
) {
    val uri: Uri? = ImageSaver.saveImage(
        outputWidth,
        outputHeight,
        isMel,
        false,
        filePath
    )
    var activity: ComponentActivity?
    if (uri != null) {
        activity = CommonUtils.activity
        // Sharing needs a live activity; when there is no Uri, or the activity is finishing or
        // destroyed, the callback gets false.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val shareIntent = Intent()
            shareIntent.setAction("android.intent.action.SEND")
            shareIntent.setType("image/*")
            shareIntent.putExtra("android.intent.extra.STREAM", uri)
            activity.startActivitySafely(Intent.createChooser(shareIntent, "Share"))
            shareCallback?.invoke(true)
            return
        }
    }
    shareCallback?.invoke(false)
}

fun Context.startActivitySafely(intent: Intent?) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
    // A null intent is ignored after logging, and nothing is started.
    intent ?: return
    this.startActivity(intent)
}
