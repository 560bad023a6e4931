package app.viewmodel

import kotlin.coroutines.cancellation.CancellationException

/**
 * Any Throwable from block, other than CancellationException, is caught and not rethrown. Only onUnhandled runs then.
 */
internal suspend fun TryRunCoroutine(block: suspend () -> Unit, onUnhandled: suspend () -> Unit) {
    try { block() } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onUnhandled.invoke()
    }
}
