// Stand-in for Google Mobile Ads' gmsg params handler (obfuscated name kept).
package com.google.android.gms.internal.ads

interface zzchl {
    fun c(result: Map<*, *>?, paths: List<*>?, name: String?)
}
