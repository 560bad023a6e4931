// Stand-in for a Moloco SDK coroutine block (obfuscated name kept): does nothing without the SDK.
package com.moloco.sdk.internal.services

import kotlinx.coroutines.CoroutineScope

class h(val service: i, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
