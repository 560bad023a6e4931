// Stand-in for the Moloco SDK's VAST linear adapter (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.h

class w_2(renderer: h) : x_2(renderer)
