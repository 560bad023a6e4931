// Stand-in for the ads SDK player's media load data (obfuscated name kept).
package com.google.android.gms.internal.ads

class zzvk(
    val dataType: Int,
    @JvmField val zza: Int,
    @JvmField val zzb: Any?,
    val selectionReason: Int,
    val selectionData: Any?,
    @JvmField val zzc: Long,
    @JvmField val zzd: Long,
)
