/*
 * Feeds the view model's event channel into a ColorViewEventCollector built from the screen's
 * shared Compose state, list state, coroutine scope and helpers. collect suspends the calling
 * coroutine until that collection ends, so the caller's coroutine decides how long events are
 * handled. The class holds nothing beyond its constructor values and only routes them to the
 * collector.
 */
package app.colordetail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.colorui.DelayedTask
import app.color3.ColorGroupInfo as ColoredItem
import app.tips.TipsController
import com.melnelia.color.view.ColorView
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail
import kotlinx.coroutines.CoroutineScope

class DetailCollectScope(
    private val viewModel: ColorViewModel,
    private val colorList: SnapshotStateList<ColoredItem>,
    private val colorView: ColorView,
    private val ready: MutableState<Boolean>,
    private val repository: TipsController,
    private val selected: MutableState<ColoredItem?>,
    private val listState: LazyListState,
    private val refreshing: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val pending: MutableState<ColoredItem?>,
    private val analyzer: DelayedTask,
    private val detail: ColorDetail,
    private val sourceData: ColorSourceData
)  {
    suspend fun collect() {
        // Names differ here: selected goes to colorState, pending to selectedItem, ready to
        // pendingFlag, refreshing to detailState, repository to animationController and analyzer
        // to hintInfo, and the view model is also passed as callbacks.
        viewModel.channel.collect(
            ColorViewEventCollector(
                colorList = colorList,
                colorView = colorView,
                colorState = selected,
                animationController = repository,
                pendingFlag = ready,
                listState = listState,
                selectedItem = pending,
                scope = scope,
                detailState = refreshing,
                hintInfo = analyzer,
                callbacks = viewModel,
                detail = detail,
                source = sourceData
            )
        )
    }
}
