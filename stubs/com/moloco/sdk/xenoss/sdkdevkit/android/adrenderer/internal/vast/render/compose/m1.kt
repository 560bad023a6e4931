// Stand-in for a Moloco SDK collector (obfuscated name kept): writes the last player event into the state.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

class m1(val state: MutableState<Any?>, val completion: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        state.value = value
    }
}
