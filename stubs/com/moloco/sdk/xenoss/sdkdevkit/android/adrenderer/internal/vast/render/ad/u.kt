// Stand-in for the Moloco SDK's VAST companion adapter (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h

class u(renderer: h) : x_2(renderer)
