// Stand-in for a Moloco SDK VAST event collector (obfuscated name kept): ignores events without the SDK.
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

class c_2(val onError: Any?, val onVastCompletionStatus: Any?, val completion: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {}
}
