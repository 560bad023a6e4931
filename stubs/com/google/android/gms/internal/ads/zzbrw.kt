// Stand-in for a Google Mobile Ads mediation callback wrapper (obfuscated name kept).
package com.google.android.gms.internal.ads

class zzbrw(val callback: zzbrl)
