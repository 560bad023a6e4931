// Stand-in for an ad SDK's debug logger (renamed in the tree): writes to android.util.Log.
package diagnostics

import android.util.Log

object DebugLog {
    @JvmStatic
    fun warn(format: String, vararg args: Any?) {
        Log.w("DebugLog", String.format(format, *args))
    }
}
