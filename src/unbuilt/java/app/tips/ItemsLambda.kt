/*
 * Renders one row of a lazy list of color groups: the ColorGroupInfo at the row index, shown as a
 * GroupSelectionButton whose placement animates with a spring when rows move.
 */
package app.tips

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import app.color3.ColorGroupInfo

class ItemsLambda(
    private val items: SnapshotStateList<ColorGroupInfo>,
    private val currentPage: State<ColorGroupInfo?>,
    private val nextPage: State<ColorGroupInfo?>,
    private val onRetry: () -> Unit,
    private val onSelect: (ColorGroupInfo) -> Unit,
) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) = with(scope) {
        // Indexes the snapshot list directly, so an index at or past its size throws.
        val select_group = items[index]
        // Reading currentPage.value and nextPage.value here makes the row recompose whenever
        // either page changes.
        GroupSelectionButton(
            Modifier = Modifier.animateItemPlacement(spring(stiffness = 400f, visibilityThreshold = IntOffset(1, 1))),
            select_group = select_group ,
            currentPage = currentPage.value,
            nextPage = nextPage.value,
            onRetry = remember(onRetry) { { onRetry() } },
            onSelect = remember(onSelect) { { group: ColorGroupInfo -> onSelect(group) } }
        )
    }
}
