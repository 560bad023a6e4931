/*
 * Captures every argument of PulseEffect.drawPulse and forwards them unchanged when invoked as a
 * composable. A caller can redraw the same pulse, with its controller, click handler and content,
 * without repeating the parameters.
 */
package app.animation4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Calls drawPulse again with the arguments of its previous call
class PulseContentUpdater(
    private val modifier: Modifier,
    private val color: Long,
    private val controller: ColoredItem,
    private val dimensions: ColorType,
    private val progress: Float?,
    private val onClick: () -> Unit,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        PulseEffect.drawPulse(
            modifier = modifier,
            color = color,
            controller = controller,
            dimensions = dimensions,
            progress = progress,
            onClick = onClick,
            content = content
        )
    }
}
