// Stand-in for Google Mobile Ads' client utilities (obfuscated name kept).
package com.google.android.gms.ads.internal.client

object zzay {
    @JvmStatic
    fun zze(): zzay = this
}
