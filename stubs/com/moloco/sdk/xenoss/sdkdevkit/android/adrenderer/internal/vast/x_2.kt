// Stand-in for a Moloco SDK combined-state flow (obfuscated name kept as the code names it).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.i
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class x_2(val first: Flow<*>, val second: Flow<*>, val transform: i, val caseIndex: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        combine(first, second) { a, b -> transform.invoke(a, b) }.collect(collector)
}
