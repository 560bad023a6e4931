// Stand-in for Google Mobile Ads' interstitial load callback (obfuscated name kept).
package com.google.android.gms.internal.ads

interface zzbsv {
    fun zze(message: String)

    fun zzf(error: Any?)

    fun zzg()
}
