// Stand-in for Google Mobile Ads' ad web view overlay control (obfuscated name kept).
package com.google.android.gms.internal.ads

import com.google.android.gms.ads.internal.overlay.zzc

interface zzcin {
    fun zzaJ(info: zzc, useClientJs: Boolean, isIgnoredClick: Boolean)

    fun zzaL(customClose: Boolean, orientation: Int, useClientJs: Boolean)

    fun zzaM(customClose: Boolean, orientation: Int, html: String?, baseUrl: String?, useClientJs: Boolean)

    fun zzaN(customClose: Boolean, orientation: Int, url: String, useClientJs: Boolean, allowedOnLockScreen: Boolean)
}
