/*
 * Composes the paint screen's top bar inside an animated visibility scope and wires its callbacks
 * to the view model and the shared Compose states. Menu selection writes its index into stateA,
 * and the info callback clears stateB. Two PaintActionLambda instances handle kinds 0 and 1.
 */
package app.colordetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import app.panel.PaintPanelConfig
import app.tips.TopBar

import com.melnelia.color.view.ColorView

import kotlinx.coroutines.CoroutineScope

class AnimatedPanelContent(
    val stateA: MutableState<Int>,
    val stateB: MutableState<Int?>,
    val stateC: MutableState<String?>,
    val sizeState: State<Int>,
    val leftState: State<Boolean>,
    val rightState: State<Boolean>,
    val colorView: ColorView,
    val coroutineScope: CoroutineScope,
    val model: ColorViewModel,
    val panelConfig: PaintPanelConfig
) {
    @Composable
    fun Content(scope: AnimatedVisibilityScope) {
        val sizeVal = sizeState.value
        val onMenuSelect: (Int) -> Unit = remember {
            val selector = stateA
            { idx: Int ->
                selector.value = idx
            }
        }
        // A ColorFillViewModel of kind 1 receives the view, the scope, the left and right flags
        // and the B and C states. Unlike the two remembered lambdas, it is created anew on every
        // composition.
        val onToggleEdit =
            ColorFillViewModel(model, coroutineScope, colorView, leftState, rightState, stateB, stateC, 1)
        // Kind 0 opens the main page and counts a store entry; kind 1 emits PopupOpenEvent.
        val onWithdraw = PaintActionLambda(model, 0)
        val onGiftPopup = PaintActionLambda(model, 1)
        val onInfoDialog: () -> Unit = remember {
            {
                stateB.value = null
            }
        }

        TopBar(
            sizeVal,
            panelConfig,
            onMenuSelect,
            onToggleEdit,
            onWithdraw,
            onGiftPopup,
            onInfoDialog,
            null
        )
    }
}
