/*
 * Overlays two screens in a single full-size Box.
 */
package app.debug2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * 填充盒内容
 */
@Composable
fun FillBoxContent() {
    // Box stacks its children in order, so EntryList is drawn on top of CacheStatsScreen. Both
    // receive a bare Modifier.
    Box(modifier = Modifier.fillMaxSize()) {
        CacheStatsScreen(Modifier)
        EntryList(Modifier)
    }
}
