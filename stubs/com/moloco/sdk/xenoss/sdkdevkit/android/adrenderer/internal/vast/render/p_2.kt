// Stand-in for the Moloco SDK's handle of a registered ad view (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class p_2(val viewId: Int)
