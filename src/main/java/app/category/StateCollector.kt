/*
 * Feeds the view model's channel into a FlowCollectorAdapter, suspending for as long as the
 * collection runs.
 */
package app.category

import app.calendar.FlowCollectorAdapter
import app.div.lambda.PagingController
import app.library.pager.LibraryViewModel
import app.ui.layout.UiStateHolder

internal suspend fun StateCollector(self: LibraryViewModel, anchor: UiStateHolder, user: PagingController) {
    self.channel
        .collect(FlowCollectorAdapter(anchor, user, 1))
}
