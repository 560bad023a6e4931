// Stand-in for Google Mobile Ads' open-gmsg handler (obfuscated name kept): the SDK is not served here.
package com.google.android.gms.internal.ads

import android.content.Context
import android.net.Uri

class zzbmb {
    @JvmField
    var e: zzefz? = null

    lateinit var g: Any

    fun d(adWebView: Any?, params: Map<String, String?>, zzaj: Boolean, responseId: String, useClientJs: Boolean, isIgnoredClick: Boolean) {}

    fun e(flag: Boolean) {}

    fun f(adWebView: Any?, context: Context, url: String?, responseId: String): Boolean = false

    fun g(reason: Int) {}

    companion object {
        @JvmStatic
        fun zzf(params: Map<String, String?>): Boolean = "1" == params["custom_close"]

        @JvmStatic
        fun zzb(params: Map<String, String?>): Int = -1

        @JvmStatic
        fun a(context: Context, signals: Any?, uri: Uri?, view: Any?, activity: Any?, clickSignals: Any?): Uri? = uri

        @JvmStatic
        fun b(uri: Uri?): Uri? = uri
    }
}
