/*
 * Suspends while collecting the view model's channel, passing emissions to an adapter built from
 * the UI state and paging controller.
 */
package app.gallery.tabs

import app.calendar.FlowCollectorAdapter
import app.colorlist.GalleryViewModel
import app.div.lambda.PagingController
import app.ui.layout.UiStateHolder

internal suspend fun GalleryCollector(
    viewModel: GalleryViewModel,
    uiState: UiStateHolder,
    scrollTracker: PagingController,
) {
    viewModel.channel.collect(FlowCollectorAdapter(uiState, scrollTracker, 2))
}
