/*
 * Maps each one-time event from the grid view models onto two outputs: the page-wide status in the
 * UiStateHolder and the load-more footer on the PagingController. Events of three families arrive
 * as one DirInitializer type and are matched by identity or type.
 */
package app.calendar

import app.div.lambda.PagingController
import app.ui.layout.LoadingStatus
import app.ui.layout.UiStateHolder
import app.viewmodel.DirInitializer
import kotlinx.coroutines.flow.FlowCollector
import app.div.lambda.LoadState as FooterState

/**
 * Turns a grid view model's one-time events into the page status ([holder]) and the load-more footer
 * state ([controller]). kind: 0 daily tab, 1 library page, 2 and 3 My Gallery.
 */
class FlowCollectorAdapter(
    private val holder: UiStateHolder,
    private val controller: PagingController,
    private val kind: Int,
) : FlowCollector<DirInitializer> {
    private fun page(status: LoadingStatus) {
        holder.getStatusState().value = status
    }

    private fun footer(state: FooterState) {
        controller.handleState(state)
    }

    /**
     * Any event not listed changes nothing, and a non-empty LoadEmpty leaves the page as it is.
     */
    override suspend fun emit(value: DirInitializer) {
        when (value) {
            app.loadstate.CacheLoaded, paging.state.CacheLoaded -> page(LoadingStatus.Success)
            app.loadstate.InitLoadDone, paging.state.RefreshLoaded -> {
                page(LoadingStatus.Success)
                footer(FooterState.Idle)
            }
            is app.loadstate.LoadEmpty -> if (value.isEmpty) page(LoadingStatus.Error)
            is paging.state.LoadFailed -> {
                // Without retry the page keeps its status, and only the footer shows the error.
                if (value.retryEnabled) page(LoadingStatus.Error)
                footer(FooterState.Error)
            }
            app.loadstate.LoadMoreFailed -> footer(FooterState.Error)
            is app.loadstate.LoadMoreEnd -> {
                page(LoadingStatus.Success)
                // For example, reachedEnd true shows the no-more footer, while false returns it to
                // idle for the next page.
                footer(if (value.reachedEnd) FooterState.NoMore else FooterState.Idle)
            }
            is paging.state.LoadEnded -> {
                // An empty result shows the empty page instead of success.
                page(if (value.isEmpty) LoadingStatus.Empty else LoadingStatus.Success)
                footer(if (value.noMore) FooterState.NoMore else FooterState.Idle)
            }
            app.contract.LoadingStateEvent -> page(LoadingStatus.Loading)
            is app.contract.EmptyStateEvent -> page(if (value.isEmpty) LoadingStatus.Empty else LoadingStatus.Success)
            app.contract.LoadMoreStartEvent -> footer(FooterState.Loading)
            is app.contract.LoadMoreFinishedState -> {
                page(if (value.isEmpty) LoadingStatus.Empty else LoadingStatus.Success)
                footer(if (value.endReached) FooterState.NoMore else FooterState.Idle)
            }
        }
    }
}
