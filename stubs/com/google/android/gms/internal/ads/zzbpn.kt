// Stand-in for Google Mobile Ads' engine reference (obfuscated name kept).
package com.google.android.gms.internal.ads

interface zzbpn {
    fun zzb()
}
