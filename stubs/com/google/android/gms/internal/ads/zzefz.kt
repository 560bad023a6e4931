// Stand-in for Google Mobile Ads' attribution reporting manager (obfuscated name kept).
package com.google.android.gms.internal.ads

interface zzefz {
    fun zzd(event: zzegb)
}
