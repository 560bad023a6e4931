// Stand-in for an R8-merged flow operator of the Moloco SDK (obfuscated name kept): passes the upstream values on.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class h(val upstream: Flow<*>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { collector.emit(it) }
    }
}
