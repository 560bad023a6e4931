package app.tips

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.completed.ui.CompletedLabel

class ContentLambda(
    private val progress: Int,
    private val state: Int,
    private val modifier: Modifier,
    private val changed: Int,
    private val restoringScrollState: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // 0 shows the filling circle, and any other value shows the completed label.
        when (restoringScrollState) {
            0 -> GuideOverlay.showFillingCircle(progress, state, modifier, p1, updateChangedFlags(changed or 0x1))
            else -> CompletedLabel(progress, state, modifier, p1, updateChangedFlags(changed or 0x1))
        }
    }
}
