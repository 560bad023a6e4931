// Stand-in for the consent SDK's single-instance provider (obfuscated name kept): the value itself.
package com.google.android.gms.internal.consent_sdk

object zzdm {
    @JvmStatic
    fun zzb(value: Any?): Any? = value
}
