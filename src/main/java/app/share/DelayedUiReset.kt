/*
 * Waits one second, then tells the view model to clear its UI state.
 */
package app.share

import kotlinx.coroutines.delay

class DelayedUiReset(
    private val viewModel: ColorDetailViewModel
) {
    suspend fun reset() {
        delay(1000)
        viewModel.setUiState(UiStateReducer.ClearUiState)
    }
}
