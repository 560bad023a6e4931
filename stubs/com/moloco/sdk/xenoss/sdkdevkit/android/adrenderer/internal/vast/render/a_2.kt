// Stand-in for the Moloco SDK's VAST ad data (obfuscated name kept): linear, companion, trackers and DEC data.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class a_2(
    @JvmField val a: Linear,
    @JvmField val b: Any?,
    @JvmField val c: List<*>?,
    @JvmField val d: List<*>?,
    @JvmField val e: Any?,
) {
    class Linear(@JvmField val e: Tracking, @JvmField val f: Any?) {
        class Tracking(@JvmField val n: List<*>?)
    }
}
