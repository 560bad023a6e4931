// Stand-in for the Moloco SDK's VAST HTML resource (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

class f0_2(val a: i0_2.Value) : i0_2()
