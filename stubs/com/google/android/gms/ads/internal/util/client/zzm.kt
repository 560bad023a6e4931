// Stand-in for Google Mobile Ads' client logger (obfuscated name kept): writes to android.util.Log.
package com.google.android.gms.ads.internal.util.client

import android.util.Log

object zzm {
    private const val TAG = "Ads"

    @JvmStatic
    fun zze(msg: String) { Log.d(TAG, msg) }

    @JvmStatic
    fun zzh(msg: String, t: Throwable?) { Log.w(TAG, msg, t) }

    @JvmStatic
    fun zzj(msg: String) { Log.w(TAG, msg) }
}
