// Stand-in for a Google Mobile Ads configuration (obfuscated name kept).
package com.google.android.gms.internal.ads

class zzfdr
