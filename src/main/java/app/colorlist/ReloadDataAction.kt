/*
 * Replaces ColorListViewModel.colors with the first 30 unfinished colorings, keeping uiState at
 * Loading while the fetch runs.
 */
package app.colorlist

import app.cache.room.ColorRepository
import app.viewmodel.LoadState
import app.contract.GalleryItemsState as ColorListState
import app.contract.EmptyStateEvent as ColorsChangedState
import app.contract.LoadingStateEvent as RefreshingEvent

class ReloadDataAction(
    private val viewModel: ColorListViewModel,
) {
    suspend operator fun invoke() {
        viewModel.uiState = LoadState.Loading
        viewModel.emitUiState(RefreshingEvent)
        val newPaintIds = ColorRepository.loadUnfinishedPage(30, 0)
        // Clearing, refilling and emitting happen under the list's lock, so other writers that
        // lock on colors cannot interleave with the swap. Success is set last.
        synchronized(viewModel.colors) {
            viewModel.colors.clear()
            viewModel.colors.addAll(newPaintIds)
            viewModel.updateState(ColorListState(newPaintIds))
            viewModel.emitUiState(ColorsChangedState(newPaintIds.isEmpty()))
            viewModel.uiState = LoadState.Success
        }
    }
}
