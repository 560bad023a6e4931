/*
 * Holds the success result back until at least 500 ms after the view model's last intent, then
 * renders success, emits the event and marks the load as succeeded.
 */
package app.color.action

import app.color.state.SuccessEvent
import app.viewmodel.LoadState
import kotlinx.coroutines.delay

class MinimumDelayAction(private val viewModel: ColorDetailViewModel) {
    suspend operator fun invoke() {
        // Wait until at least 500 ms have passed since lastIntentTime
        val elapsed = System.currentTimeMillis() - viewModel.lastIntentTime
        // For example, 120 ms elapsed waits another 380 ms, while 600 ms elapsed skips the delay.
        if (elapsed < 500) delay(500 - elapsed)
        viewModel.setUiStatus(UiStateReducer.renderSuccessState)
        viewModel.emitUiState(SuccessEvent)
        viewModel.uiState = LoadState.Success
    }
}
