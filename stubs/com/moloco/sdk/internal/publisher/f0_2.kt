// Stand-in for a Moloco SDK coroutine block (obfuscated name kept): does nothing without the SDK.
package com.moloco.sdk.internal.publisher

import kotlinx.coroutines.CoroutineScope

class f0_2(val owner: Any?, val timestamp: Long, val ad: Any?, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
