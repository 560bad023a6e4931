// Stand-in for the Moloco SDK's MRAID placement constants (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

object y_2 {
    @JvmField val g: Any = "inline"
    @JvmField val h: Any = "interstitial"
}
