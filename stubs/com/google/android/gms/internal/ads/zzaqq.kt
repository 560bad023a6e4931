// Stand-in for Google Mobile Ads' request cache (obfuscated name kept).
package com.google.android.gms.internal.ads

interface zzaqq {
    fun zzb()
}
