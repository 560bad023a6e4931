// Stand-in for a Google Mobile Ads component builder (obfuscated name kept).
package com.google.android.gms.internal.ads

interface zzdkc : zzcyr {
    fun zzc(component: zzcsc?): zzdkc

    fun zzd(module: zzdjy?): zzdkc

    fun zze(eventModule: zzdfc?): zzdkc

    fun zzf(adModule: zzcyv?): zzdkc

    fun zzh(): zzdkd
}
