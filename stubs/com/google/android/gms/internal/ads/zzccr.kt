// Stand-in for Google Mobile Ads' success callback (obfuscated name kept).
package com.google.android.gms.internal.ads

interface zzccr {
    fun zza(result: Any?)
}
