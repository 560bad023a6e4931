// Stand-in for the Moloco SDK's VAST tracking event (obfuscated name kept): its URL (b).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

class b0_2(@JvmField val b: Any?)
