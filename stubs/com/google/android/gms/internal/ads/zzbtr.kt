// Stand-in for Google Mobile Ads' RTB adapter state (obfuscated name kept): the loaded mediation ads.
package com.google.android.gms.internal.ads

class zzbtr {
    var c: Any? = null
    var d: Any? = null
    var f: Any? = null
}
