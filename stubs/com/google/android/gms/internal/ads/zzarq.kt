// Stand-in for Google Mobile Ads' network log (obfuscated name kept): writes to android.util.Log when on.
package com.google.android.gms.internal.ads

import android.util.Log

object zzarq {
    @JvmField
    var zzb = Log.isLoggable("Volley", Log.VERBOSE)

    @JvmStatic
    fun zza(format: String, vararg args: Any?) {
        Log.v("Volley", String.format(format, *args))
    }

    @JvmStatic
    fun zzb(format: String, vararg args: Any?) {
        Log.e("Volley", String.format(format, *args))
    }

    @JvmStatic
    fun zzd(format: String, vararg args: Any?) {
        Log.d("Volley", String.format(format, *args))
    }
}
