// Stand-in for a Moloco SDK coroutine block (obfuscated name kept): does nothing without the SDK.
package com.moloco.sdk.internal.publisher

import kotlinx.coroutines.CoroutineScope

class b_2(val publisher: f_2, val listener: d0_2, val bid: Any?, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
