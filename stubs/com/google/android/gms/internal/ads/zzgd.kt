// Stand-in for the ads SDK's player utilities (obfuscated name kept): null-safe equality.
package com.google.android.gms.internal.ads

object zzgd {
    @JvmStatic
    fun zzG(a: Any?, b: Any?): Boolean = a == b
}
