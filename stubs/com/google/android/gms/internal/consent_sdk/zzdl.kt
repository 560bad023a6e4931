// Stand-in for the consent SDK's delegating provider (obfuscated name kept): set once, then read.
package com.google.android.gms.internal.consent_sdk

class zzdl {
    private var delegate: Any? = null

    fun zza(): Any? = delegate

    companion object {
        @JvmStatic
        fun zzb(provider: zzdl, delegate: Any?) {
            provider.delegate = delegate
        }
    }
}
