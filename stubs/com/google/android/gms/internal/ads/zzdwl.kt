// Stand-in for a Google Mobile Ads component builder (obfuscated name kept).
package com.google.android.gms.internal.ads

import android.content.Context

interface zzdwl {
    fun zza(value: zzbmo): zzdwl

    fun zzb(context: Context): zzdwl

    fun zzc(): zzdwm
}
