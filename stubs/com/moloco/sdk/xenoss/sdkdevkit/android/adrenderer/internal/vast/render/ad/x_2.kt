// Stand-in for the Moloco SDK's VAST renderer adapter base (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

abstract class x_2(val renderer: Any?)
