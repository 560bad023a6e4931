// Stand-in for a Moloco SDK ad view model (obfuscated name kept): a scope and its state flows.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class a0_2(val scope: CoroutineScope, val state: Flow<Boolean>, val l_3: p0_2.Holder) {
    companion object {
        @JvmStatic
        fun c(vm: a0_2): Flow<Boolean> = vm.state
    }
}
