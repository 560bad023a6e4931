/*
 * Waits until at least 500 ms have passed since the view model's last intent, then sets the
 * success render status, emits the finish event and marks the load state Success, in that order.
 */
package app.color.ui

import app.color.action.ColorDetailViewModel
import app.color.action.UiStateReducer
import app.color.state.SuccessEvent as LoadFinished
import app.viewmodel.LoadState

import kotlinx.coroutines.delay

class DelayedSuccessCoroutine(
  private val vm: ColorDetailViewModel
) {
  suspend operator fun invoke() {
    val now = System.currentTimeMillis()
    val elapsed = now - vm.lastIntentTime

    // Keep the loading state for at least 500 ms
    if (elapsed < 500L) {
      // For example, an intent 200 ms ago gives a 300 ms delay; at 500 ms or more the delay is
      // skipped.
      val remaining = 500L - elapsed
      delay(remaining)
    }

    vm.setUiStatus(UiStateReducer.renderSuccessState)
    vm.emitUiState(LoadFinished)
    vm.uiState = LoadState.Success
  }
}
