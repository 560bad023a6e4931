/*
 * Sends one effect to the view model's shared flow, suspending until every current subscriber
 * takes it.
 */
package app.viewmodel

import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun EmitUiStateCoroutine(viewModel: BaseViewModel, sUiState: DirInitializer) {
    val flow = viewModel.channelLazy.value as MutableSharedFlow<DirInitializer>
    flow.emit(sUiState)
}
