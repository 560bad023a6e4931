// Stand-in for Google Mobile Ads' ad shower (obfuscated name kept).
package com.google.android.gms.internal.ads

import android.content.Context

interface zzdjp {
    fun zza(flag: Boolean, context: Context, zzczy: zzczy)
}
