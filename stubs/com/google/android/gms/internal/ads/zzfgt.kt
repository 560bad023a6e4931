// Stand-in for Google Mobile Ads' ad configuration (obfuscated name kept): the fields read here.
package com.google.android.gms.internal.ads

class zzfgt {
    @JvmField var zzT = false
    @JvmField var zzZ = 0
    @JvmField var zzaj = false
}
