package app.colordetail

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.color2.ColorUiState
import app.ui.pressfx.TransitionSpecs
import com.melnelia.color.view.ColorView
import kotlin.jvm.internal.Lambda

class ColorLimitBox(
    private val dragging: State<Boolean>,
    private val animating: State<Boolean>,
    private val zoomTarget: State<Boolean>,
    private val viewModel: ColorViewModel,
    private val toolbarState: State<Boolean>,
    private val zoomLevel: State<Float>,
    private val colorState: State<ColorUiState>,
    private val colorList: SnapshotStateList<ColorItem>,
    private val selectedColor: MutableState<Int>,
    private val pageState: MutableState<Int>,
    private val listState: LazyListState,
    private val colorView: ColorView,
    private val scrollOffset: MutableFloatState
) : Lambda<Unit>(3), Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(boxScope: BoxScope, composer: Composer, changed: Int) {
        // When changed carries no bits for boxScope (changed and 14 is 0), 4 or 2 is added from
        // composer.o(boxScope); for example, changed 0 becomes 4 or 2.
        val flags = if (changed and 14 == 0) {
            changed or if (composer.o(boxScope)) 4 else 2
        } else {
            changed
        }
        // With flags 18, for example 16 plus 2, composer.b() decides; any other value masked by 91
        // always runs the body.
        if (flags and 91 != 18 || !composer.b()) {
            // The overlay is hidden while dragging or animating
            val visible = !dragging.value && !animating.value
            // 500 for enter and 350 for exit are the only values that differ between the two
            // transition specs.
            val enter = EnterExitTransitionKt.o(
                AnimationSpecKt.d(
                    500,
                    0,
                    null,
                    4
                ),
                TransitionSpecs.ENTER_OFFSET
            )
            val exit = EnterExitTransitionKt.r(
                AnimationSpecKt.d(
                    350,
                    0,
                    null,
                    4
                ),
                TransitionSpecs.EXIT_OFFSET
            )
            val modifier = SizeKt.t(
                SizeKt.a,
                null,
                3
            )
            // The argument order crosses names: zoomTarget fills the overlay's toolbarVisible slot
            // and toolbarState fills its zoomVisible slot, so PlayIcon follows zoomTarget and
            // ZoomIcon follows toolbarState.
            AnimatedVisibilityKt.b(
                visible,
                modifier,
                enter,
                exit,
                null,
                ComposableLambdaKt.c(
                    2057051622,
                    composer,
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
                    )
                ),
                composer,
                196656,
                16
            )
            // Returning here keeps composer.k() to the path where the body did not run.
            return
        }
        composer.k()
    }
}
