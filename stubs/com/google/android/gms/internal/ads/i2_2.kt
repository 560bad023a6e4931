// Stand-in for the TTML region of Google Mobile Ads' bundled player (obfuscated name kept): position (b),
// line (c) and its type (d), line anchor (e), width (f), height (g), text size type (h) and size (i), vertical type (j).
package com.google.android.gms.internal.ads

class i2_2(
    @JvmField val b: Float,
    @JvmField val c: Float,
    @JvmField val d: Int,
    @JvmField val e: Int,
    @JvmField val f: Float,
    @JvmField val g: Float,
    @JvmField val h: Int,
    @JvmField val i: Float,
    @JvmField val j: Int,
)
