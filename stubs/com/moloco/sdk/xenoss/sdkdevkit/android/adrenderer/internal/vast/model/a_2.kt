// Stand-in for the Moloco SDK's VAST click data (obfuscated name kept): click-through, clicks, click trackers.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

class a_2(val clickThrough: String?, val clicks: List<Any?>, val clickTracking: List<Any?>)
