package app.colordetail

import android.util.SparseIntArray
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.callbacks.FloatStateCallback
import app.color3.ColorCell
import app.colorui.DelayedTask
import app.startup.AdClickableImage
import app.stateactions.StateCallback
import app.tips.AnimatedTips
import app.tips.ExitDialogScreens
import app.tips.TipsAnimation
import app.tips.TipsOverlay
import app.visibility.VisibilityContainer
import com.melnelia.color.view.ColorView
import com.melnelia.housecolor.model.ColorDetail
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the states the detail screen reads. The hint, tips, exit-dialog and ad layers are drawn
 * only while the screen is neither hidden nor expanded.
 */
internal class ColorDetailContent(
    private val hiddenState: State<Boolean>,
    private val expandedState: State<Boolean>,
    private val popupState: MutableState<Boolean>,
    private val itemsState: State<SparseIntArray?>,
    private val hintInfo: DelayedTask,
    private val visibleState: MutableState<Boolean>,
    private val colorState: MutableState<ColorCell?>,
    private val colorDetail: ColorDetail,
    private val dismissState: State<Boolean>,
    private val hintState: MutableState<Boolean>,
    private val hintCallbacks: ColorViewModel,
    private val progress: MutableFloatState,
    private val scale: MutableState<Float>,
    private val hideState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val colorView: ColorView,
    private val selectedState: MutableState<String?>,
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
                val triggerIntensity = remember { FloatStateCallback(progress, 21) }
                val resetTrigger = remember { StateCallback(scale, 20) }
                TipsOverlay.showTips(itemsState, triggerIntensity, resetTrigger, ViewModelAction(hintCallbacks, 8))

                val hideAction = remember { StateCallback(hideState, 21) }
                AnimatedTips.animatedTips(hintInfo, hideAction, null)

                // The exit dialog reuses ShowHintAction with kind 1, which activates the "ngift"
                // placement instead of "hint_popped".
                ExitDialogScreens.exitDialog(visibleState, ShowHintAction(1, hintState, hintInfo, hintCallbacks))

                // The cast requires dismissState to be a MutableState at runtime; a read-only
                // State throws ClassCastException here. The action is keyed on dismissState, so a
                // different state object rebuilds it.
                @Suppress("UNCHECKED_CAST")
                val dismissAction = remember(dismissState) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.h0_2(
                        dismissState as MutableState<Boolean>,
                        8
                    )
                }

                AdClickableImage.Content(
                    colorState,
                    colorDetail,
                    dismissAction,
                    ColorDetailAction(hintCallbacks, scope, colorView, hiddenState, expandedState, selectedState, colorState, 2)
                )
            }
        }

        VisibilityContainer.show(expandedState, ColorDetailSingletons.expandedContent)
    }
}
