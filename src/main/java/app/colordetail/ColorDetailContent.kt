package app.colordetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.pointerInput
import app.color2.ColorUiState
import app.color2.GuideType
import app.colorui.DelayedTask
import app.tips.ExitDialogScreens
import app.tips.TipsAnimation
import app.tips.GuideOverlay
import app.tips.TipsOverlay
import com.melnelia.color.view.ColorView
import com.melnelia.housecolor.model.ColorDetail
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the states the detail screen reads. The hint, tips, exit-dialog and ad layers are drawn
 * only while the screen is neither hidden nor expanded.
 * PaintOverlay (PaintScreenParts.kt) builds it with the paint screen's states: hidden = finished,
 * expanded = loading, popupState = the hint offer, visibleState = the gift box, colorState = the exit
 * prompt, hideState = the hint reward badge's flag.
 */
internal class ColorDetailContent(
    private val hiddenState: State<Boolean>,
    private val expandedState: State<Boolean>,
    private val popupState: MutableState<Boolean>,
    private val itemsState: State<GuideType>,
    private val hintInfo: DelayedTask,
    private val visibleState: MutableState<Boolean>,
    private val colorState: MutableState<Boolean>,
    private val colorDetail: ColorDetail,
    private val dismissState: State<ColorUiState>,
    private val hintState: MutableState<Boolean>,
    private val hintCallbacks: ColorViewModel,
    private val progress: MutableFloatState,
    private val scale: MutableState<Rect>,
    private val hideState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val colorView: ColorView,
    private val selectedState: MutableState<Boolean>,
) {
    @Composable
    fun Content() {
        // Both flags must be false for these layers. The expanded container at the end sits
        // outside this check, so it is drawn even when hiddenState is true.
        if (!hiddenState.value) {
            if (!expandedState.value) {
                TipsAnimation.showTips(popupState, ShowHintAction(0, hintState, hintInfo, hintCallbacks))

                // remember keeps one callback instance across recompositions, so the overlay does
                // not get a new object on every pass.
                val triggerIntensity = remember { { progress.floatValue.toInt() } }
                val resetTrigger = remember { { scale.value } }
                GuideOverlay.showGuide(itemsState, triggerIntensity, resetTrigger, PaintActionLambda(hintCallbacks, 8))

                val hideAction = remember { { hideState.value = false } }
                TipsOverlay.animatedTips(hintInfo, hideAction)

                // The exit dialog reuses ShowHintAction with kind 1, which activates the "ngift"
                // placement instead of "hint_popped".
                ExitDialogScreens.ExitDialog(visibleState, ShowHintAction(1, hintState, hintInfo, hintCallbacks))

                // The picture's progress for the exit prompt, keyed on dismissState.
                val dismissAction = remember(dismissState) {
                    { dismissState.value.progress.toFloat() }
                }

                ExitPrompt(
                    colorState,
                    colorDetail,
                    dismissAction,
                    ScreenActionLambda(hintCallbacks, scope, colorView, hiddenState, expandedState, selectedState, colorState, 2)
                )
            }
        }

        if (expandedState.value) Box(Modifier.fillMaxSize().pointerInput(Unit) {})
    }
}
