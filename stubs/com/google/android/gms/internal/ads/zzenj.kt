// Stand-in for a Google Mobile Ads ad view builder (obfuscated name kept; the SDK is not in the build): its
// renderer makes the ad from the response, configuration and view.
package com.google.android.gms.internal.ads

import android.view.View

class zzenj(@JvmField val d: Renderer) {
    fun interface Renderer {
        fun zza(response: zzfhf, config: zzfgt, view: View, loader: zzeno): Any?
    }
}
