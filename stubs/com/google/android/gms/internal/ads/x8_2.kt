// Stand-in for a Google Mobile Ads component (obfuscated name kept).
package com.google.android.gms.internal.ads

import android.content.Context

class x8_2(val component: m8_2, val context: Context, val value: zzbmo) : zzdwm
