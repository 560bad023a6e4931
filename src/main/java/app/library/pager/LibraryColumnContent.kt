/*
 * Draws the category tab row and, under it, a pager that fills the rest of the column, with one
 * CategoryScreen per item. While the pager is composed, LocalViewConfiguration is swapped to the
 * holder and then swapped back for each page, so only the pager's own gesture handling sees the
 * holder.
 */
package app.library.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import app.category.CategoryScreen
import app.util.CommonUtils.CategoryTabRow
import com.melnelia.housecolor.bean.CategoryBean
import app.theme.AppColors

/**
 * Category tab row above a horizontal pager. Nothing is shown while [items] is empty.
 * The pager itself runs with [viewConfigHolder] as view configuration, each page with
 * the original [configuration].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LibraryColumnContent(
    items: List<Any>,
    pagerState: PagerState,
    viewConfigHolder: ViewConfigHolder,
    configuration: ViewConfiguration,
) {
    if (items.isNotEmpty()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The tab row and the pager share pagerState, so the selected tab and the current page
            // follow the same state. The cast assumes every item is a CategoryBean.
            CategoryTabRow(pagerState) { items as List<CategoryBean> }

            CompositionLocalProvider(LocalViewConfiguration provides viewConfigHolder) {
                // weight(1f) gives the pager all the height the tab row leaves free.
                HorizontalPager(
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .background(color = AppColors.pagerBackground, shape = RectangleShape),
                    state = pagerState
                ) { index ->
                    CompositionLocalProvider(LocalViewConfiguration provides configuration) {
                        // Only the first page gets true as its second argument. An item that is
                        // not a CategoryBean fails here at runtime.
                        CategoryScreen(items[index] as CategoryBean, index == 0)
                    }
                }
            }
        }
    }
}
