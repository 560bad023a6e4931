// Stand-in for Google Mobile Ads' flag definitions (obfuscated name kept): every flag off by default.
package com.google.android.gms.internal.ads

object zzbep {
    @JvmField val zzbx = false
    @JvmField val zzeB = false
    @JvmField val zzeF = false
    @JvmField val zzgx = false
    @JvmField val zziG = false
    @JvmField val zzio = false
    @JvmField val zzip = false
    @JvmField val zzka = false
    @JvmField val zzkb = false
    @JvmField val zzkK = false
    @JvmField val zzke = false
    @JvmField val zzlR = false
    @JvmField val zzmH = false
    @JvmField val zzbR = false

    /** The view tag id name content fetching marks views with; unset. */
    @JvmField val zzU = ""
}
