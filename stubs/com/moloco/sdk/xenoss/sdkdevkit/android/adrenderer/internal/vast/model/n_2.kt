// Stand-in for the Moloco SDK's VAST static resource kind (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

enum class n_2 { Image, JavaScript }
