// Stand-in for Google Mobile Ads' bundled subtitle interface (obfuscated name kept; the SDK is not in the build).
package com.google.android.gms.internal.ads

interface zzalq {
    /** Event time count. */
    fun zza_5(): Int

    /** Event time at [index]. */
    fun zzb(index: Int): Long

    /** Cues at [timeUs]. */
    fun zzc(timeUs: Long): List<Any?>
}
