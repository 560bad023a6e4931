// Stand-in for the Moloco SDK's VAST tracking event kind (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

class c0_2(val name: String)
