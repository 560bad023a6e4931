// Stand-in for a Google Mobile Ads show listener type (obfuscated name kept).
package com.google.android.gms.internal.ads

class zzczy
