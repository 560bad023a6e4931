// Stand-in for Google Mobile Ads' JavaScript event sender (obfuscated name kept).
package com.google.android.gms.internal.ads

interface zzbok {
    fun zzd(name: String, results: Map<*, *>)
}
