/*
 * Waits 550 ms only when the finish-delay preference is on, then marks the UI state finished and
 * emits FinishAllEvent.
 */
package app.colordetail

import app.colorevents.FinishAllEvent
import config.AppPreferences
import kotlinx.coroutines.delay

suspend fun ColorFinishDelay(viewModel: ColorViewModel) {
    if (AppPreferences.finishDelayEnabled) {
        delay(550L)
    }
    viewModel.updateWith(UiStateUpdater.SET_FINISHED)
    viewModel.emitUiState(FinishAllEvent)
}
