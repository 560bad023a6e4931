// Stand-in for a Google Mobile Ads signal-generation component (obfuscated name kept).
package com.google.android.gms.ads.nonagon.signalgeneration

interface zzr
