// Stand-in for the Moloco SDK's rendered VAST companion: what to show and how to release it (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class s_2(val content: Any, val release: Any?)
