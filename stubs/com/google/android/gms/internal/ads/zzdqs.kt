// Stand-in for Google Mobile Ads' request signals (obfuscated name kept).
package com.google.android.gms.internal.ads

class zzdqs(@JvmField val i: Any?, @JvmField val j: Any?, @JvmField val d: Any?)
