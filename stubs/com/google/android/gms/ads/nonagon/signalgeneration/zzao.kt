// Stand-in for a Google Mobile Ads signal-generation config (obfuscated name kept).
package com.google.android.gms.ads.nonagon.signalgeneration

class zzao
