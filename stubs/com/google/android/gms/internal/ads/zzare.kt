// Stand-in for Google Mobile Ads' network request (obfuscated name kept): cache key, marker, listener.
package com.google.android.gms.internal.ads

interface zzare<T> {
    fun zzj(): String

    fun zzm(tag: String)

    fun zzu(listener: Any?)
}
