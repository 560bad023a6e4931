package app.ads.network

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.div.lambda.PagingController
import kotlinx.coroutines.CoroutineScope

/** Paging controllers of the picture grids. */
object CategoryGridFactory {
    /** One controller per key and grid state; onLoadMore asks the grid's view model for the next page. */
    @Composable
    fun rememberPagingController(
        key: String?,
        scope: CoroutineScope,
        gridState: LazyGridState,
        onLoadMore: () -> Unit,
    ): PagingController = remember(key, gridState) { PagingController(scope, gridState) { onLoadMore() } }
}
