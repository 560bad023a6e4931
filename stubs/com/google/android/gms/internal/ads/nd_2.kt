// Stand-in for a Google Mobile Ads mediation callback wrapper (obfuscated name kept).
package com.google.android.gms.internal.ads

class nd_2(val callback: zzbrl, val kind: Int)
