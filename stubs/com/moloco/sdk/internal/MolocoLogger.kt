// Stand-in for the Moloco SDK's logger (the SDK is not served): writes to android.util.Log.
package com.moloco.sdk.internal

import android.util.Log

object MolocoLogger {
    @JvmStatic
    @JvmOverloads
    fun error(tag: String, msg: String, throwable: Throwable? = null) { Log.e(tag, msg, throwable) }

    @JvmStatic
    fun warn(tag: String, msg: String) { Log.w(tag, msg) }

    @JvmStatic
    fun info(tag: String, msg: String) { Log.i(tag, msg) }

    @JvmStatic
    fun debug(tag: String, msg: String) { Log.d(tag, msg) }
}
