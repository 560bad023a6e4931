// Stand-in for Google Mobile Ads' click URL fetcher (obfuscated name kept): fetches nothing without the SDK.
package com.google.android.gms.internal.ads

import android.webkit.URLUtil

class zzcqd {
    fun zzi(url: String, listener: zzfoe, utils: Any?) {}

    companion object {
        @JvmStatic
        fun zzj(url: String): Boolean = URLUtil.isNetworkUrl(url)
    }
}
