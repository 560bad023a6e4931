package app.share

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** 处理事件流（副作用） */
@Composable
internal fun ShareEventCollector(store: ShareViewModel, onShare: () -> Boolean) {
    // Keyed on Unit, so it collects once for the composable's lifetime. Each event calls onShare,
    // and its result is ignored.
    LaunchedEffect(Unit) {
        store.channel.collect { _ ->
            onShare()
        }
    }
}
