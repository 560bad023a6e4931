/*
 * Composes GuideOverlay.showFillingCircle when restoringScrollState is 0 and CompletedLabel for
 * any other value, passing progress, state and modifier to whichever is chosen.
 */
package app.tips

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.completed.ui.CompletedLabel

class ContentLambda(
    private val progress: Int,
    private val state: Int,
    private val modifier: Modifier,
    private val changed: Int,
    private val restoringScrollState: Int,
) {

    @Composable
    operator fun invoke() {
        when (restoringScrollState) {
            0 -> GuideOverlay.showFillingCircle(progress, state, modifier)
            else -> CompletedLabel(progress, state, modifier)
        }
    }
}
