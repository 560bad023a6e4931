// Stand-in for a Google Mobile Ads module factory (obfuscated name kept).
package com.google.android.gms.internal.ads

object zzelq {
    @JvmStatic
    fun zza(): zzelo = zzelo()
}
