/*
 * Wraps the detail screen's side effects as a composable callable: invoking it calls
 * ColorDetailEffects, passing each of its fourteen constructor values under the same name. It
 * keeps no state of its own. The MutableState holders it carries belong to whoever built it, so
 * writes made inside the effects are seen by that owner, and its reads follow the owner's changes.
 */
package app.colordetail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.colorui.DelayedTask
import app.tips.TipsController
import com.melnelia.color.view.ColorView
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail
import kotlinx.coroutines.CoroutineScope

class DetailContentLambda(
    private val detail: ColorDetail,
    private val sourceData: ColorSourceData,
    private val viewModel: ColorViewModel,
    private val scope: CoroutineScope,
    private val colorView: ColorView,
    private val listState: LazyListState,
    private val colorList: SnapshotStateList<ColoredItem>,
    private val expanded: MutableState<Boolean>,
    private val selectedTab: MutableState<Int>,
    private val loading: MutableState<Boolean>,
    private val scrollOffset: State<Int>,
    private val repository: TipsController,
    private val pending: MutableState<Boolean>,
    private val analyzer: DelayedTask
)  {
    /**
     * Can only be invoked during composition, because ColorDetailEffects is composable; each
     * recomposition calls it again with the same held values.
     */
    @Composable
    operator fun invoke() {

        // scrollOffset is a read-only State, so the effects can observe the offset but cannot set
        // it.
        ColorDetailEffects(
            detail = detail,
            sourceData = sourceData,
            viewModel = viewModel,
            scope = scope,
            colorView = colorView,
            listState = listState,
            colorList = colorList,
            expanded = expanded,
            selectedTab = selectedTab,
            loading = loading,
            scrollOffset = scrollOffset,
            repository = repository,
            pending = pending,
            analyzer = analyzer
        )

    }
}
