/*
 * Shows the zoom overlay panel only while the user is neither dragging nor animating. The panel
 * slides up from below when it appears and back down when it hides. ColorLimitBox keeps the state
 * holders and passes them unchanged into a new ColorZoomOverlay, which it calls inside the
 * AnimatedVisibility content with that scope.
 */
package app.colordetail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import app.color2.ColorUiState
import app.color3.ColorGroupInfo as ColorItem
import com.melnelia.color.view.ColorView

/**
 * invoke needs the BoxScope of the enclosing Box, which it hands on so the overlay can align
 * itself in that box.
 */
class ColorLimitBox(
    private val dragging: State<Boolean>,
    private val animating: State<Boolean>,
    private val zoomTarget: State<Boolean>,
    private val viewModel: ColorViewModel,
    private val toolbarState: State<Boolean>,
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
    operator fun invoke(boxScope: BoxScope) {
        // The overlay is hidden while dragging or animating
        val visible = !dragging.value && !animating.value
        // The offset lambda returns the full height, so a 200 px panel starts 200 px below its
        // place and rises over 500 ms.
        val enter = slideInVertically(tween(500)) { it }
        // The exit is shorter at 350 ms and moves the panel down by its full height.
        val exit = slideOutVertically(tween(350)) { it }
        val modifier = Modifier.fillMaxWidth().wrapContentHeight()
        AnimatedVisibility(visible, modifier, enter, exit) {
            // toolbarState lands in the overlay's zoomVisible slot, so it is the state that drives
            // ZoomIcon.
            ColorZoomOverlay(
                boxScope,
                zoomTarget,
                viewModel,
                toolbarState,
                zoomLevel,
                colorState,
                colorList,
                selectedColor,
                pageState,
                listState,
                colorView,
                scrollOffset
            )(this)
        }
    }
}
