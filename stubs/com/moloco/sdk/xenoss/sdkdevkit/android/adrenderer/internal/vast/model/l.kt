// Stand-in for the Moloco SDK's VAST linear creative (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

class l(@JvmField val a: u)
