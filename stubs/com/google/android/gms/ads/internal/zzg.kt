// Stand-in for a Google Mobile Ads view-event listener (obfuscated name kept; the SDK is not in the build).
package com.google.android.gms.ads.internal

import android.view.View

interface zzg {
    fun zza(view: View)

    fun zzb()

    fun zzc()
}
