// Stand-in for a Google Mobile Ads provider interface (obfuscated name kept).
package com.google.android.gms.internal.ads

interface zzfez {
    fun zza_5(): zzepk?
}
