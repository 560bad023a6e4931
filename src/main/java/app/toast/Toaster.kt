/*
 * Hands every toast to a Handler on the main looper, so callers on any thread are served. The
 * application context is used so that no screen is held.
 */
package app.toast

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.util4.CommonUtils

/** Shows a short toast on the main thread, from any thread. */
object Toaster {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun show(resId: Int) = show(CommonUtils.appContext.getString(resId))

    fun show(text: CharSequence) {
        val context = CommonUtils.appContext.applicationContext
        mainHandler.post { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
    }
}
