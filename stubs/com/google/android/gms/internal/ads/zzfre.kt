// Stand-in for Google Mobile Ads' signal timing reporter (obfuscated name kept).
package com.google.android.gms.internal.ads

interface zzfre {
    fun zzc(code: Int, elapsedMillis: Long, error: Throwable)

    fun zzd(code: Int, elapsedMillis: Long)
}
