// Stand-in for Google Mobile Ads' signal parameter maps (obfuscated name kept).
package com.google.android.gms.internal.ads

interface zzfth {
    fun zza(): MutableMap<String, Any?>

    fun zzb(): MutableMap<String, Any?>

    fun zzc(): MutableMap<String, Any?>
}
