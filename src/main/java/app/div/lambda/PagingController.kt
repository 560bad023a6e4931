/*
 * Holds the grid scroll state, the load-more callback and an observable load state, and turns a
 * requested LoadState into a coroutine on the main dispatcher.
 */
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
     * Starts as Idle; Compose readers recompose when it changes, and GridStateSaver saves only
     * this value.
     */
    val loadState: MutableState<LoadState> = mutableStateOf(LoadState.Idle)

    fun handleState(state: LoadState) {
        when (state) {
            // Each call launches a new coroutine in scope without cancelling earlier ones, so
            // actions from rapid calls can overlap.
            LoadState.Idle -> scope.launch(Dispatchers.Main, block = ResetToIdleAction(this, null) as suspend CoroutineScope.() -> Unit)
            LoadState.Loading -> scope.launch(Dispatchers.Main, block = LoadingAction(this, null) as suspend CoroutineScope.() -> Unit)
            LoadState.Error -> scope.launch(Dispatchers.Main, block = ErrorAction(this, null) as suspend CoroutineScope.() -> Unit)
            LoadState.NoMore -> scope.launch(Dispatchers.Main, block = NoMoreAction(this, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
