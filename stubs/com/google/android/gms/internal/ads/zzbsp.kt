// Stand-in for Google Mobile Ads' app-open load callback (obfuscated name kept).
package com.google.android.gms.internal.ads

interface zzbsp {
    fun zze(message: String)

    fun zzf(error: Any?)

    fun zzg()
}
