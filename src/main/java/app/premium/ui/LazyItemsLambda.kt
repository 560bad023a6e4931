package app.premium.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class LazyItemsLambda(
    private val items: List<Int>
) {
    /**
     * The item list must not be empty, because the modulo throws on zero size. For example, index
     * 7 with three items shows items[1].
     */
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        // Items repeat endlessly by wrapping the index around the list.
        AdPreviewComposables.previewItem(
            items[index % items.size]
        )
    }
}
