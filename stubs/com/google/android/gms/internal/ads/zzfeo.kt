// Stand-in for a Google Mobile Ads request (obfuscated name kept).
package com.google.android.gms.internal.ads

class zzfeo
