/*
 * Appends the next 30 unfinished colorings to ColorListViewModel.colors, starting at the number
 * already held, and reports the list and the end state.
 */
package app.colorlist

import app.cache.room.ColorRepository
import app.contract.LoadMoreFinishedState as ColorsLoadedState
import app.contract.LoadMoreStartEvent as LoadMoreBeginEvent
import app.contract.GalleryItemsState as UpdatedItemsEvent

class LoadMoreDataAction(
    private val viewModel: ColorListViewModel,
) {
    suspend operator fun invoke() {
        viewModel.emitUiState(LoadMoreBeginEvent)
        val paintIds = ColorRepository.loadUnfinishedPage(30, viewModel.colors.size)
        // An empty page means there are no more rows; filterFinished records that and is sent as
        // the end flag.
        viewModel.filterFinished = paintIds.isEmpty()

        synchronized(viewModel.colors) {
            viewModel.colors.addAll(paintIds)
            viewModel.updateState(UpdatedItemsEvent(viewModel.colors.toList()))
            viewModel.emitUiState(ColorsLoadedState(viewModel.colors.isEmpty(), viewModel.filterFinished))
        }
    }
}
