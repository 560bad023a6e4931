package app.div.lambda

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PagingController(
    coroutineScope: CoroutineScope,
    val gridState: LazyGridState,
    val onLoadMoreListener: suspend () -> Unit
) {
    val scope: CoroutineScope = coroutineScope

    /**
     * Starts Idle until an action changes it.
     */
    val loadState: MutableState<LoadState> = mutableStateOf(LoadState.Idle)

    /**
     * Each state launches its action on the main dispatcher in scope; this call does not wait for
     * it.
     */
    fun handleState(state: LoadState) {
        when (state) {
            LoadState.Idle -> scope.launch(Dispatchers.Main) { ResetToIdleAction(this@PagingController) }
            LoadState.Loading -> scope.launch(Dispatchers.Main) { LoadingAction(this@PagingController) }
            LoadState.Error -> scope.launch(Dispatchers.Main) { ErrorAction(this@PagingController) }
            LoadState.End -> scope.launch(Dispatchers.Main) { NoMoreAction(this@PagingController) }
        }
    }
}
