// Stand-in for a Google Mobile Ads mediation adapter holder (obfuscated name kept).
package com.google.android.gms.internal.ads

class zzbae
