// Stand-in for the ads SDK player's track group array (obfuscated name kept): its length.
package com.google.android.gms.internal.ads

class zzxr(@JvmField val zzc: Int)
