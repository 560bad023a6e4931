// Stand-in for a Google Mobile Ads signal-generation component builder (obfuscated name kept).
package com.google.android.gms.ads.nonagon.signalgeneration

import com.google.android.gms.internal.ads.zzcyv

interface zzq {
    fun zza(value: zzcyv): zzq

    fun zzb(value: zzao): zzq

    fun zzc_3(): zzr
}
