/*
 * Stores the arguments for DialogComponents.ConstrainedColorLayout so that a later call to invoke
 * can pass them on, with the modifier included.
 */
package app.tips

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class DialogComponentsLambda(
    private val progressSize: Float,
    private val showGuideline: Boolean,
    private val guidelinePercent: Float,
    private val modifier: Modifier,
    private val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        // The parameters are passed by position, in the same order the layout declares them.
        DialogComponents.ConstrainedColorLayout(
            progressSize,
            showGuideline,
            guidelinePercent,
            modifier,
        )
        return
    }
}
