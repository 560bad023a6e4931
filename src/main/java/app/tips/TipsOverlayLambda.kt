/*
 * Holds a fixed set of arguments and composes TopBar with them when invoked. Every stored value
 * except changed is forwarded in declaration order. Because the values are set at construction,
 * each invocation gives TopBar the same arguments until a new TipsOverlayLambda is built.
 */
package app.tips

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import app.colordetail.PaintActionLambda
import app.colordetail.ScreenActionLambda
import app.colorui.DelayedTask

class TipsOverlayLambda(
    private val onResetClick: Int,
    private val onUndoClick: DelayedTask,
    private val disableUndo: (Offset) -> Unit,
    private val disableReset: ScreenActionLambda,
    private val showResumeScreen: PaintActionLambda,
    private val disableResumeScreen: PaintActionLambda,
    private val disableReadyScreen: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
) {

    @Composable
    operator fun invoke() {
        TopBar(
            onResetClick,
            onUndoClick,
            disableUndo,
            disableReset,
            showResumeScreen,
            disableResumeScreen,
            disableReadyScreen,
            modifier,
        )
    }
}
