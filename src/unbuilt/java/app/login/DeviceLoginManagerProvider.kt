/*
 * Builds the login manager for a DeviceLoginButton and returns null whenever the crash reporter
 * already tracks this provider or o_2. It also returns null when any step throws, and in that case
 * it reports the throwable first.
 */
package app.login

import app.crash.CrashReporter
import com.facebook.login.b0_2
import com.facebook.login.o_2
import com.facebook.login.q_2
import com.facebook.login.widget.DeviceLoginButton

class DeviceLoginManagerProvider(val button: DeviceLoginButton) :
    LoginProviderBase(button) {
    override fun getLoginManager(): b0_2? {
        if (CrashReporter.isTracked(this)) {
            return null
        }
        return try {
            // instanceLazy is null when o_2 is tracked or o_2.n throws. The !! below then throws
            // and the outer catch reports it and returns null.
            val instanceLazy = if (!CrashReporter.isTracked(o_2::class.java)) {
                try {
                    o_2.n
                } catch (th: Throwable) {
                    CrashReporter.reportCrash(o_2::class.java, th)
                    null
                }
            } else {
                null
            }
            val loginManager: b0_2 = instanceLazy!!.value as o_2
            val defaultAudience = button.defaultAudience
            // Copies the button's default audience to the manager and sets the DEVICE_AUTH
            // behavior before returning it.
            loginManager.b = defaultAudience
            val loginBehavior = q_2.DEVICE_AUTH
            loginManager.a = loginBehavior
            button.deviceRedirectUri
            CrashReporter.isTracked(loginManager)
            loginManager
        } catch (th: Throwable) {
            CrashReporter.reportCrash(this, th)
            null
        }
    }
}
