// Stand-in for a Moloco SDK flow producer (obfuscated name kept): produces nothing without the SDK.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.channels.ProducerScope

class u1(val owner: Any?, val completion: Any?) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {}
}
