// Stand-in for a Google Mobile Ads value type (obfuscated name kept).
package com.google.android.gms.internal.ads

class zzfgq
