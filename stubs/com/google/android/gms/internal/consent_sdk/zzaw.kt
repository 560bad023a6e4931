// Stand-in for the UMP consent SDK's component (obfuscated name kept).
package com.google.android.gms.internal.consent_sdk

interface zzaw {
    fun zza(): zzbb
}
