// Stand-in for the Moloco SDK's VAST ad (obfuscated name kept): its events, load and destroy.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import kotlinx.coroutines.flow.Flow

interface l {
    val l: Flow<Any?>

    fun a()

    fun destroy()
}
