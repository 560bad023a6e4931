// Stand-in for the Moloco SDK's VAST image resource to show (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class q_2(val url: String, val width: Int, val height: Int)
