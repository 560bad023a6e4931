/*
 * Holds no members of its own; its companion builds paging controllers that are remembered across
 * recompositions.
 */
package app.ads.network

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.div.lambda.PagingController
import kotlinx.coroutines.CoroutineScope

/**
 * A merged name: the base of some screens' intents (billing, colour groups), and through its
 * companion the paging controllers of the picture grids.
 */
abstract class CategoryGridFactory {
    companion object {
        /** One controller per key and grid state; onLoadMore asks the grid's view model for the next page. */
        @Composable
        fun rememberPagingController(
            key: String?,
            scope: CoroutineScope,
            gridState: LazyGridState,
            onLoadMore: () -> Unit,
        ): PagingController = remember(key, gridState) { PagingController(scope, gridState) { onLoadMore() } }
    }
}
