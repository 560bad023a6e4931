package app.viewmodel

/**
 * Any Throwable from block is caught and not rethrown. Only onUnhandled runs then.
 */
internal suspend fun TryRunCoroutine(block: suspend () -> Unit, onUnhandled: suspend () -> Unit) {
    try { block() } catch (e: Throwable) {
        onUnhandled.invoke()
    }
}
