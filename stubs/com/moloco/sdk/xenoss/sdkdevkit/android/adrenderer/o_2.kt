// Stand-in for the Moloco SDK's destroyable ad type (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

interface o_2 {
    fun destroy()
}
