// Stand-in for the consent SDK's instance provider (obfuscated name kept): the value itself.
package com.google.android.gms.internal.consent_sdk

object zzdo {
    @JvmStatic
    fun zzb(value: Any?): Any? = value
}
