// Stand-in for the Moloco SDK's VAST DEC adapter (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.c_2

class v_2(renderer: c_2) : x_2(renderer)
