// Stand-in for the UMP consent SDK's component builder (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package com.google.android.gms.internal.consent_sdk

interface zzav {
    fun zza(params: zzbp): zzav
    fun zzb(): zzaw
}
