// Stand-in for the Moloco SDK's VAST tracker factory (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

object g2_2 {
    @JvmStatic
    fun a(): f2 = object : f2 {}
}
