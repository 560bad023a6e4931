// Stand-in for Google Mobile Ads' rewarded load callback (obfuscated name kept).
package com.google.android.gms.internal.ads

interface zzbtb {
    fun zze(message: String)

    fun zzf(error: Any?)

    fun zzg()
}
