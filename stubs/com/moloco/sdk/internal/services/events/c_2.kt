// Stand-in for the Moloco SDK's custom user event builder service (obfuscated name kept; the SDK is not served).
package com.moloco.sdk.internal.services.events

interface c_2 {
    // the suspend calls its coroutine frames (EventsFlushContinuation, EventsSendContinuation) resume
    suspend fun flush(timestampMillis: Long, eventName: String?, data: Any?): Any?

    suspend fun send(timestampMillis: Long, event: Any?): Any?
}
