/*
 * Suspends while collecting the view model's channel, passing each emission to a
 * FlowCollectorAdapter built from the UI state holder and the paging controller.
 */
package app.calendar

import app.div.lambda.PagingController
import app.ui.layout.UiStateHolder

suspend fun DailyFlowCollector(
    calendarViewModel: CalendarViewModel,
    uiStateHolder: UiStateHolder,
    pagingController: PagingController,
) {
    calendarViewModel.channel.collect(
        FlowCollectorAdapter(
            uiStateHolder,
            pagingController,
            0
        )
    )
}
