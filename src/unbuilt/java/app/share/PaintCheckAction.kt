/*
 * Opens a paint in one of two ways. An uncached paint moves the state to loading and goes through
 * ColorDetailViewModel.loadAndCollect. A cached one is loaded into a layer on the default
 * dispatcher and then runs the view model's pending action.
 */
package app.share

import app.color3.ColorFileCache
import app.status.TaskStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Action for checking paint cache and loading.
 */
class PaintCheckAction(
    private val viewModel: ColorDetailViewModel,
    private val paintId: String,
    private val analysisCause: String,
) {
    // Always true, so the failure branch for an uncached paint is not reached.
    private val canLoad = true

    suspend operator fun invoke() {
        val needLoad = !ColorFileCache.isCached(paintId)
        if (needLoad) {
            if (canLoad) {
                viewModel.setUiState(UiStateReducer.SetLoadingState)
                ColorDetailViewModel.loadAndCollect(viewModel, paintId, analysisCause)
            } else {
                viewModel.setUiState(UiStateReducer.SetErrorStateAlt)
                viewModel.taskStatus = TaskStatus.Failed
            }
            return
        }
        // A null colorDetail skips the layer load and counts as false, which leads to the retry
        // error state.
        val load = viewModel.colorDetail?.let {
            withContext(Dispatchers.Default) {
                viewModel.loadPaintToLayer(paintId)
            }
        } ?: false

        // On failure the state and taskStatus are both set, so observers of either see the error.
        if (load) viewModel.runPendingAction() else {
            viewModel.setUiState(UiStateReducer.SetErrorStateRetry)
            viewModel.taskStatus = TaskStatus.Failed
        }
    }
}
