// Stand-in for the Moloco SDK's VAST ad (obfuscated name kept): its renderer adapters and tracker; no events without the SDK.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

open class l(val adapters: List<x_2>, val tracker: Any?) {
    val l: Flow<Any?> = emptyFlow()

    fun a() {}

    fun destroy() {}
}
