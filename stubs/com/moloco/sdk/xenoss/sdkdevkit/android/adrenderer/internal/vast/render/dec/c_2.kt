// Stand-in for the Moloco SDK's VAST DEC renderer (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import android.content.Context

class c_2(
    val decData: Any?,
    val linearData: Any?,
    val index: Int,
    val context: Context,
    val eventService: Any?,
    val linkHandler: Any?,
)
