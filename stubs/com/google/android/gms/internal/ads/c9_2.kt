// Stand-in for a Google Mobile Ads signal-generation component (obfuscated name kept).
package com.google.android.gms.internal.ads

import com.google.android.gms.ads.nonagon.signalgeneration.zzao
import com.google.android.gms.ads.nonagon.signalgeneration.zzr

class c9_2(val component: m8_2, val config: zzao, val cxy: zzcxy, val dvq: zzdvq, val cyv: zzcyv) : zzr
