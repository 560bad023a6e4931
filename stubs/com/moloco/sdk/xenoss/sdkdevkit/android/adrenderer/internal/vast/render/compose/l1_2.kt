// Stand-in for a Moloco SDK collector (obfuscated name kept): writes the playback progress into the state.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

class l1_2(val state: MutableState<Any?>, val completion: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        state.value = value
    }
}
