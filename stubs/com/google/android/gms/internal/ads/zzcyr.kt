// Stand-in for a Google Mobile Ads component builder (obfuscated name kept).
package com.google.android.gms.internal.ads

interface zzcyr {
    fun zza(configuration: zzfdr?): zzcyr

    fun zzb(request: zzfeo?): zzcyr
}
