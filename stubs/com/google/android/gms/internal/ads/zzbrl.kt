// Stand-in for Google Mobile Ads' mediation adapter listener (obfuscated name kept).
package com.google.android.gms.internal.ads

interface zzbrl {
    fun zzg(code: Int)

    fun zzh(error: Any?)

    fun zzi(code: Int, message: String)

    fun zzo()
}
