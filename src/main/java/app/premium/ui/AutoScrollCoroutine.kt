package app.premium.ui

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Scrolls the list by one pixel every 15 ms while the scope is active.
suspend fun CoroutineScope.autoScroll(listState: LazyListState) {
    while (isActive) {
        // One pixel per 15 ms is about 67 px per second. Cancelling the scope ends the loop at the
        // delay.
        delay(15L)
        listState.scrollBy(1.0f)
    }
}
