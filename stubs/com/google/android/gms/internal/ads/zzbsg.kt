// Stand-in for Google Mobile Ads' interscroller adapter state (obfuscated name kept).
package com.google.android.gms.internal.ads

class zzbsg {
    var l: Any? = null
}
