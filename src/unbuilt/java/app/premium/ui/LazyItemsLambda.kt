package app.premium.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class LazyItemsLambda(
    private val items: List<Int>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * The item list must not be empty, because the modulo throws on zero size. For example, index
     * 7 with three items shows items[1].
     */
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Items repeat endlessly by wrapping the index around the list.
        AdPreviewComposables.previewItem(
            items[index % items.size],
            composer,
            0
        )
    }
}
