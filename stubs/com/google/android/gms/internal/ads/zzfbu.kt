// Stand-in for a Google Mobile Ads component provider (obfuscated name kept; the SDK is not in the build).
package com.google.android.gms.internal.ads

interface zzfbu {
    fun zza(): zzfcz
}
