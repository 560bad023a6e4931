// Stand-in for the IAB library's logger (renamed in the tree): writes to android.util.Log.
package controls

import android.util.Log

object Logger {
    @JvmField val printer = Printer()

    @JvmStatic
    fun log(format: String, vararg args: Any?) {
        Log.d("IabUtils", String.format(format, *args))
    }

    class Printer {
        fun print(tag: String, format: String, level: Int, args: Array<Any?>) {
            Log.println(level, tag, String.format(format, *args))
        }
    }
}
