// Stand-in for a Google Mobile Ads component (obfuscated name kept): the modules it was built from.
package com.google.android.gms.internal.ads

class h8_2(
    val parent: m8_2?,
    val component: zzcsc?,
    val module: zzdjy?,
    val cvz: zzcvz,
    val fiu: zzfiu,
    val cxy: zzcxy,
    val dvq: zzdvq,
    val eventModule: zzdfc?,
    val adModule: zzcyv?,
    val eloModule: zzelo,
    val request: zzfeo?,
    val configuration: zzfdr?,
) : zzdkd
