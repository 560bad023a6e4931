/*
 * Every three seconds, writes the cache folder size and CacheConfig's total cache size into two
 * Compose states, looping until the given scope is cancelled.
 */
package app.debug2

import androidx.compose.runtime.MutableLongState
import app.cache.CacheConfig
import app.thread.FileUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CacheSizePoller(
    scope: CoroutineScope,
    diskSizeState: MutableLongState,
    cacheSizeState: MutableLongState
) {
    while (scope.isActive) {
        // The cast throws ClassCastException unless configLazy.value is a File.
        val diskSize = FileUtils.folderSize(CacheConfig.configLazy.value as File)
        diskSizeState.value = diskSize

        val cacheSize = CacheConfig.totalCacheSize()
        cacheSizeState.value = cacheSize

        delay(3000L)
    }
}
