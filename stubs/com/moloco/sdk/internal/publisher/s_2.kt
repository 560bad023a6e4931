// Stand-in for a Moloco SDK id parser (obfuscated name kept as the code names it).
package com.moloco.sdk.internal.publisher

import android.util.Log

object s_2 {
    /** True when there are neither focus nor blur actions. */
    @JvmStatic
    fun h(onFocus: List<*>?, onBlur: List<*>?): Boolean = onFocus.isNullOrEmpty() && onBlur.isNullOrEmpty()

    /** Logs a failed EGL call as a warning. */
    @JvmStatic
    fun p(error: Int, function: String) {
        Log.w("EglHelper", "$function failed: 0x" + Integer.toHexString(error))
    }

    /** The trimmed id; a blank one is rejected. */
    @JvmStatic
    fun D(text: String): String = text.trim().also { require(it.isNotEmpty()) { "Invalid id $text" } }
}
