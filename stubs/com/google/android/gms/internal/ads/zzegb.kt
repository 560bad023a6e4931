// Stand-in for Google Mobile Ads' attribution event (obfuscated name kept).
package com.google.android.gms.internal.ads

class zzegb(val timestamp: Long, val responseId: String, val url: String, val type: Int)
