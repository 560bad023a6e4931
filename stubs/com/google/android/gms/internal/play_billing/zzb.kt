// Stand-in for Play Billing's internal bundle and log helper (obfuscated name kept; Play Billing is not in the build).
package com.google.android.gms.internal.play_billing

import android.os.Bundle
import android.util.Log

object zzb {
    /** Logs a warning. */
    @JvmStatic
    fun zzj(tag: String, message: String) {
        Log.w(tag, message)
    }

    /** The bundle's response code: 0 (OK) when it has none, 6 (error) when it is not an Int. */
    @JvmStatic
    fun zzb(bundle: Bundle, tag: String): Int = when (val code = bundle.get("RESPONSE_CODE")) {
        null -> 0
        is Int -> code
        else -> 6.also { zzj(tag, "Unexpected type for bundle response code: ${code.javaClass.name}") }
    }

    /** The bundle's debug message; empty when it has none. */
    @JvmStatic
    fun zzf(bundle: Bundle, tag: String): String = bundle.get("DEBUG_MESSAGE") as? String ?: ""
}
