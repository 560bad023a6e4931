// Stand-in for Google Mobile Ads' debug logger (obfuscated name kept): writes to android.util.Log.
package com.google.android.gms.ads.internal.util

import android.util.Log

object zze {
    @JvmStatic
    fun zza(msg: String) {
        Log.v("Ads", msg)
    }
}
