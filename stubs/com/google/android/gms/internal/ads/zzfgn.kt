// Stand-in for a Google Mobile Ads provider interface (obfuscated name kept).
package com.google.android.gms.internal.ads

interface zzfgn {
    fun zza(): zzfgk?

    fun zzb(): zzfgq?
}
