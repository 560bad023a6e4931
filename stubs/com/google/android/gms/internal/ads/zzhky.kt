// Stand-in for the ads SDK's provider type (obfuscated name kept): the value it provides.
package com.google.android.gms.internal.ads

fun interface zzhky {
    fun zzb(): Any?
}
