/*
 * Shows one category's items as a fixed-column paged grid, with a no-more-data indicator placed
 * above the bottom navigation. The grid's content lambda reads the paging list and the selection
 * state each time the grid runs it. It builds each cell from a LibraryData item, tagged with its
 * 1-based position and the category name.
 */
package app.category

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import android.graphics.Rect
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.bean.CategoryBean
import com.melnelia.housecolor.model.LibraryData

import app.colorui.ShowNoMoreData
import app.dimen.DimenRes
import app.div.lambda.PagedGrid
import app.div.lambda.PagingController

@Composable
internal fun BoxScope.CategoryGridPage(
    pageController: PagingController,
    columns: Int,
    category: CategoryBean,
    pagingState: State<List<Any>>,
    selectedItem: MutableState<Rect?>,
) {
    // This bottom inset is given only to ShowNoMoreData. The grid itself gets horizontal padding
    // only.
    val contentPadding = Modifier.padding(bottom = dimensionResource(DimenRes.bottom_nav_height))
    ShowNoMoreData(pageController, contentPadding)
    val lazyCells = GridCells.Fixed(columns)
    val lazyModifier = Modifier
        .fillMaxSize()
        .padding(horizontal = dimensionResource(DimenRes.paint_item_bg_margin_horizontal))
    // Rebuilt only when category changes. The states are read inside the lambda, so new pages and
    // selection changes still reach the cells without rebuilding it.
    val viewUpdate: LazyGridScope.() -> Unit = remember(category) {
        {
            val list = pagingState.value
            // Every element must be a LibraryData, or the cast throws. Index 0 is reported as
            // position 1, a null category name is passed as an empty string, and no selection is
            // passed as an empty Rect.
            items(list.size) { index ->
                PaintItemView.PaintItem(
                    list[index] as LibraryData,
                    Modifier,
                    ColorSourceData("Library", index + 1, category.categoryName ?: ""),
                    selectedItem.value ?: Rect(),
                )
            }
        }
    }
    PagedGrid(
        columns = lazyCells,
        modifier = lazyModifier,
        layoutState = pageController,
        content = viewUpdate,
    )
}
