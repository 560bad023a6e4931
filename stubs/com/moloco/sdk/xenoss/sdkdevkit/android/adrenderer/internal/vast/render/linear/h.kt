// Stand-in for the Moloco SDK's VAST linear renderer (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

import android.content.Context

class h(
    val linearData: Any?,
    val hasToolbar: Boolean,
    val isLandscape: Boolean?,
    val screenshotWidth: Int,
    val flag3: Boolean,
    val isVideos: Boolean,
    val context: Context,
    val eventService: Any?,
    val linkHandler: Any?,
) {
    /** The renderer's button tracking (y.j): the buttons on screen by type. */
    @JvmField val y = Tracking()

    class Tracking {
        @JvmField val j = Buttons()
    }

    class Buttons {
        @JvmField val a = HashMap<com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2, com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2>()

        fun a(button: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2) {
            a[button.a] = button
        }
    }
}
