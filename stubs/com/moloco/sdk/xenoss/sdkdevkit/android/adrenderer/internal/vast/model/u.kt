// Stand-in for the Moloco SDK's VAST linear ad (obfuscated name kept): impressions (d), video clicks (e) and
// tracking events (f).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

class u(@JvmField val d: List<Any?>, @JvmField val e: VideoClicks?, @JvmField val f: List<Any?>) {
    class VideoClicks(@JvmField val b: List<Any?>, @JvmField val c: List<Any?>)
}
