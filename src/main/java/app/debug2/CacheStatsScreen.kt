/*
 * Shows a debug overlay with the colouring-package download progress and the cover-image and
 * level-resource cache sizes against their limits, only while ImageCacheDebugLog's debug log flag
 * is on. Two LaunchedEffects feed remembered states: CacheSizePoller refreshes the two size states
 * every three seconds, and IntStateCollector mirrors the log index into the counter. Reading those
 * states in the Texts recomposes the column when they change. The limits are read from CacheConfig
 * at each recomposition rather than polled.
 */
package app.debug2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.cache.CacheConfig
import app.debug.ImageCacheDebugLog

@Composable
fun CacheStatsScreen(modifier: Modifier) {
    val debugLogEnabled = ImageCacheDebugLog.debugLogEnabled.collectAsStateWithLifecycle().value
    // Returning before the remember calls means that turning the flag off drops the states and
    // cancels both effects; turning it back on restarts them from zero.
    if (!debugLogEnabled) return

    //处理异步状态更新
    val count = remember { mutableIntStateOf(0) }
    //显示当前磁盘缓存占用大小和缓存占用大小/
    val diskCacheSizeState = remember { mutableLongStateOf(0L) }       // 封面图种本地缓存大小
    val cacheSizeState = remember { mutableLongStateOf(0L) }           // 关卡资源缓存大小

    LaunchedEffect(Unit) {
        CacheSizePoller(this, diskCacheSizeState, cacheSizeState)
    }

    // A separate effect is needed because CacheSizePoller loops until cancelled, so a collector
    // placed after it in the same block would never start.
    LaunchedEffect(Unit) {
        IntStateCollector(count)
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(150.dp))
        Text(
            text = "填色压缩包下载进度：${count.intValue}",
            color = Color(0xFFFFCC00)
        )
        Spacer(modifier = Modifier.height(30.dp))
        Text(
            text = "缓存大小每3秒刷新一次",
            color = Color(0xFFFFCC00)
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = "封面图限定值：${CacheConfig.diskCacheSize.formatSize()}",
            color = Color(0xFFFFCC00)
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = "封面图缓存大小：${diskCacheSizeState.value.formatSize()}",
            color = Color(0xFFFFCC00)
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = "关卡资源限定值：${CacheConfig.memoryCacheSize.formatSize()}",
            color = Color(0xFFFFCC00)
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = "关卡缓存大小：${cacheSizeState.value.formatSize()}",
            color = Color(0xFFFFCC00)
        )
    }
}
