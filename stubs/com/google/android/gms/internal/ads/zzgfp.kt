// Stand-in for the ads SDK's future callback (obfuscated name kept).
package com.google.android.gms.internal.ads

interface zzgfp {
    fun zza(error: Throwable)

    fun zzb(result: Any?)
}
