/*
 * Lays out the calendar grid. A no-more-data indicator sits above the bottom navigation, and a
 * paged grid with a fixed number of columns is built from the list held in refreshingState. Every
 * element of that list must be a DailyData, because each element is cast before use. The paging
 * controller serves both as the indicator's input and as the grid's layout state.
 */
package app.calendar

import android.graphics.Rect
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.colorui.ShowNoMoreData
import app.dimen.DimenRes
import app.div.lambda.PagedGrid
import app.div.lambda.PagingController
import app.daily.MonthBar
import com.melnelia.housecolor.model.DailyData

@Composable
fun BoxScope.StatePageContent(
    pagingController: PagingController,
    columnCount: Int,
    refreshingState: State<*>,
    headRef: MutableState<Rect>,
) {
    // Lifts the indicator by the bottom navigation bar's height so the bar does not cover it.
    val modifier = Modifier.padding(bottom = dimensionResource(DimenRes.bottom_nav_height))
    ShowNoMoreData(pagingController, modifier)

    val cells = GridCells.Fixed(columnCount)
    val historyModifier = Modifier
        .fillMaxSize()
        .padding(horizontal = dimensionResource(DimenRes.paint_item_bg_margin_horizontal))

    // Remembered without keys, so the same builder is reused. It reads refreshingState.value each
    // time the grid runs it, so it sees the current list rather than the list from the first
    // composition.
    val itemContent: LazyGridScope.() -> Unit = remember {
        {
            // The head day spans the row; a month bar spans the row before the first day of each
            // month after it.
            (refreshingState.value as List<*>).forEach { day ->
                day as DailyData
                // For example, days at positions 0, 1 and 2, with day 2 flagged isMonth, give a
                // full-row head, then cell 1, then a full-row month bar, then cell 2.
                if (day.position == 0) {
                    item(span = FullSpanProvider.fullSpan) { DailyItemContent(day, headRef) }
                } else {
                    if (day.isMonth) item(span = FullSpanProvider.fullSpan) { MonthBar(day) }
                    item { DailyItemWithPadding(day, headRef) }
                }
            }
        }
    }

    // The grid gets the paging controller as its layout state, which ties scrolling to the
    // load-more callback built in GridScreen.
    PagedGrid(
        columns = cells,
        modifier = historyModifier,
        layoutState = pagingController,
        content = itemContent
    )
}
