// Stand-in for Google Mobile Ads' flag registry (obfuscated name kept): a flag reads as its default value.
package com.google.android.gms.ads.internal.client

class zzba {
    fun zza(flag: Any?): Any? = flag

    companion object {
        private val instance = zzba()

        @JvmStatic
        fun zzc(): zzba = instance
    }
}
