// Stand-in for the UMP consent SDK's precondition check (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package com.google.android.gms.internal.consent_sdk

object zzdp {
    @JvmStatic
    fun zzb(value: Any?, type: Class<*>) {
        requireNotNull(value) { type.simpleName + " must be set" }
    }
}
