// Stand-in for a Google Mobile Ads module (obfuscated name kept).
package com.google.android.gms.internal.ads

class zzdvq
