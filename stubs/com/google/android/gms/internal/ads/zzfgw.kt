// Stand-in for Google Mobile Ads' ad response (obfuscated name kept): its response id.
package com.google.android.gms.internal.ads

class zzfgw {
    @JvmField var zzb = ""
}
