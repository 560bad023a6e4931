// Stand-in for a Google Mobile Ads custom-tab callback (obfuscated name kept).
package com.google.android.gms.internal.ads

class i5_2(val handler: zzbmb)
