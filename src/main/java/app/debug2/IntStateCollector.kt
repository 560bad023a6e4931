/*
 * Copies every value ImageCacheDebugLog.logIndex emits into countState while collection runs.
 */
package app.debug2

import androidx.compose.runtime.MutableIntState
import app.debug.ImageCacheDebugLog

suspend fun IntStateCollector(countState: MutableIntState) {
    ImageCacheDebugLog.logIndex.collect { newValue -> countState.value = newValue }
}
