/*
 * Builds the bottom panel of the color screen, stacking a play icon, a zoom button at the bottom
 * end, and a colored panel that holds the group list and an ad bar. Taps on the two icons send
 * PaintActionLambda actions to the view model, with codes 5 and 6. Picking a group runs
 * colorViewUpdate, which updates the view model, the ColorView and selectedColor in that order.
 * The list's measured height is written into scrollOffset.
 */
package app.colordetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.color2.ColorFillIntent
import app.color2.ColorUiState
import app.color3.ColorGroupInfo as ColorItem
import app.dimen.DimenRes
import app.theme.AppColors
import app.tips.GroupList
import app.ads.AdCtaComposables
import app.ui.DispatchingFunction0
import app.ui.pressfx.pressScale
import com.melnelia.color.view.ColorView

class ColorZoomOverlay(
    private val boxScope: BoxScope,
    private val toolbarVisible: State<Boolean>,
    private val viewModel: ColorViewModel,
    private val zoomVisible: State<Boolean>,
    private val zoomLevel: State<Float>,
    private val colorState: State<ColorUiState>,
    private val colorList: SnapshotStateList<ColorItem>,
    private val selectedColor: MutableState<ColorItem?>,
    private val pageState: MutableState<Int>,
    private val listState: LazyListState,
    private val colorView: ColorView,
    private val scrollOffset: MutableFloatState
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // companion is the bare Modifier that each child starts its chain from, so a modifier set
        // on one child never carries over to another.
        val companion = Modifier
        // align is a BoxScope extension, so it is taken from the stored boxScope. The column then
        // stacks its children from top to bottom in source order.
        Column(with(boxScope) { companion.align(Alignment.BottomCenter) }.fillMaxWidth().wrapContentHeight()) {
            // A new PaintActionLambda is made on every pass, as are the ones for pressScale and the
            // group list.
            // PlayIcon follows the second constructor argument, which ColorLimitBox fills with its
            // zoomTarget state.
            PlayIcon(toolbarVisible, companion.clickable(onClick = PaintActionLambda(viewModel, 5)))
            // This full-width box uses BottomEnd alignment, which pushes the zoom button to the
            // end edge.
            Box(companion.fillMaxWidth(), contentAlignment = Alignment.BottomEnd) {
                // Padding comes before size, so the button keeps the full color_zoom_size and the
                // end and bottom insets add space outside it.
                val modifier3 = companion
                    .padding(end = dimensionResource(DimenRes.color_zoom_end), bottom = dimensionResource(DimenRes.color_zoom_bottom))
                    .size(dimensionResource(DimenRes.color_zoom_size))
                ZoomIcon(zoomVisible, modifier3.pressScale(onClick = PaintActionLambda(viewModel, 6)))
                // What the lost merged lambda drew over the zoom button is not in the tree.
            }
            // The background column fills the width and paints AppColors.panelBackground in a
            // rectangle behind the group list.
            Column(
                companion.fillMaxWidth().wrapContentHeight().background(AppColors.panelBackground, RectangleShape),
                Arrangement.Top,
                Alignment.CenterHorizontally,
            ) {
                // The view model gets the SelectGroup intent first, then ColorView switches to the
                // item's groupIndex, and selectedColor is written last.
                val colorViewUpdate: (ColorItem) -> Unit = {
                    viewModel.handleIntent(ColorFillIntent.SelectGroup(it))
                    colorView.setCurColorGroup(it.groupIndex)
                    selectedColor.value = it
                }
                // This action is built with code 11, the same colorList and the view model, and is
                // passed to GroupList next to colorViewUpdate.
                val groupListAction = DispatchingFunction0(11, colorList, viewModel)
                // The layout callback is created once and kept in the composition, so it writes
                // only to the scrollOffset seen on the first pass.
                val onScrollHeightChanged = remember { { it: androidx.compose.ui.layout.LayoutCoordinates -> scrollOffset.floatValue = it.size.height.toFloat() } }
                // If GroupList is laid out 480 px tall, the callback stores 480f in scrollOffset,
                // and it writes again on every positioning callback.
                GroupList(
                    colorList,
                    selectedColor,
                    pageState,
                    listState,
                    colorViewUpdate,
                    groupListAction,
                    companion.onGloballyPositioned(onScrollHeightChanged),
                )
                // The ad bar sits below the group list inside the same panel, at full width with 3
                // dp of padding above and below.
                AdCtaComposables.AdCtaBar(companion.fillMaxWidth().wrapContentHeight().padding(vertical = 3.dp))
            }
        }
    }
}
