package app.tips

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.colordetail.PaintActionLambda
import app.colordetail.ScreenActionLambda
import app.colorui.DelayedTask

/**
 * Restart lambda holding the arguments of one TopBar call, so the Composer can replay it.
 */
class TipsOverlayLambda(
    private val onResetClick: Int,
    private val onUndoClick: DelayedTask,
    private val disableUndo: (Int) -> Unit,
    private val disableReset: ScreenActionLambda,
    private val showResumeScreen: PaintActionLambda,
    private val disableResumeScreen: PaintActionLambda,
    private val disableReadyScreen: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // p2 is ignored. The flags captured at creation are reused with bit 0 set.
        TopBar.TopBar(
            onResetClick,
            onUndoClick,
            disableUndo,
            disableReset,
            showResumeScreen,
            disableResumeScreen,
            disableReadyScreen,
            modifier,
            p1,
            updateChangedFlags(changed or 0x1),
        )
    }
}
