// Stand-in for Google Mobile Ads' settable future (obfuscated name kept).
package com.google.android.gms.internal.ads

interface zzccn {
    fun zzd(error: Throwable)

    /** Completes the future with [value]. */
    fun zzc(value: Any?)
}
