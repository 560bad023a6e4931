/*
 * Handles a dialog button click by type. Codes 0 to 2 pass the JsResult target, the dialog and the
 * button to three handlers. Any other code clears the current tokens and profile, then stores
 * express_login_allowed as false.
 */
package app.runnables

import android.content.DialogInterface
import android.webkit.JsResult
import com.facebook.login.b0_2
import com.inmobi.media.ib_2
import guard.CrashGuard
import login.LoginPrompt
import support.SessionTokens

class DialogClickListener(
    val target: Any?,
    val type: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> ib_2.h.a(target as JsResult, dialog, which)
            1 -> ib_2.h.b(target as JsResult, dialog, which)
            2 -> ib_2.h.c(target as JsResult, dialog, which)
            else -> {
                val lm = target as b0_2
                if (!CrashGuard.isTracked(LoginPrompt::class.java)) {
                    try {
                        // Clear the current tokens and profile, then disable express login
                        com.facebook.g.f.I().c(null, true)
                        SessionTokens.setCurrent(null)
                        com.facebook.k.f.q().a(null, true)

                        // This write happens only after all three clears succeed; if any of them
                        // throws, CrashGuard handles the error and the flag keeps its earlier
                        // value.
                        val editor = lm.c.edit()
                        editor.putBoolean("express_login_allowed", false)
                        editor.apply()
                    } catch (e: Throwable) {
                        CrashGuard.handle(LoginPrompt::class.java, e)
                    }
                }
            }
        }
    }
}
