// Stand-in for the Moloco SDK's wait for a static companion to load (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.b_2

class x_2(val renderer: b_2, val onReady: Function1<*, *>, val completion: Any?) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke() {
        (onReady as Function1<Any?, Any?>).invoke(renderer)
    }
}
