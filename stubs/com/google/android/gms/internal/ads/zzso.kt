// Stand-in for the ads SDK player's DRM event dispatcher (obfuscated name kept): its media period.
package com.google.android.gms.internal.ads

class zzso(@JvmField val zzb: zzvo?)
