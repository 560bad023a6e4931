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
)
