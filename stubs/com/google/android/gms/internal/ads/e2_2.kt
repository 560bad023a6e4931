// Stand-in for the TTML span marking text to delete in Google Mobile Ads' bundled player (obfuscated name kept).
package com.google.android.gms.internal.ads

class e2_2
