// Stand-in for a Moloco SDK VAST companion event (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

class b_2 {
    companion object {
        @JvmField
        val a = b_2()
    }
}
