// Stand-in for Google Mobile Ads' click URL listener (obfuscated name kept).
package com.google.android.gms.internal.ads

interface zzfoe {
    fun zzc(url: String, result: Any?)
}
