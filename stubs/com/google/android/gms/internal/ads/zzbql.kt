// Stand-in for Google Mobile Ads' JavaScript call (obfuscated name kept): argument converter and function name.
package com.google.android.gms.internal.ads

class zzbql(@JvmField val b: Converter, @JvmField val d: String) {
    fun interface Converter {
        fun zzb_4(args: Any?): Any?
    }
}
