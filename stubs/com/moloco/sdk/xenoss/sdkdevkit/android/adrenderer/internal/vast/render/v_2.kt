// Stand-in for the Moloco SDK's click-through handler of a static companion (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class v_2(val onClick: Function0<*>, val completion: Any?) {
    suspend fun invoke(event: Any?) {
        onClick.invoke()
    }
}
