/*
 * Paints a two-state pill onto a DrawScope: a rounded rectangle in one of two colors, a circle
 * whose x follows offsetState, and, when both labels are given, the label for the current state.
 * The label is placed in the width left after space is reserved for the circle. Both layout states
 * must be filled before a draw that has labels.
 */
package app.colorui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp

class CanvasDrawLambda(
    private val useFirstColor: Boolean,
    private val firstColor: Color,
    private val secondColor: Color,
    private val strokeWidth: Float,
    private val firstTextColor: Color,
    private val secondTextColor: Color,
    private val gap: Float,
    private val offsetState: State<Float>,
    private val firstText: String?,
    private val secondText: String?,
    private val firstLayoutState: MutableState<TextLayoutResult?>,
    private val secondLayoutState: MutableState<TextLayoutResult?>,
    private val padding: Float,
    private val measurer: TextMeasurer,
    private val textStyle: TextStyle
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
        // Half the stroke width, read as dp, becomes the corner radius, so a stroke of 20 gives
        // 10dp corners.
        val radius = strokeWidth / 2f
        drawScope.drawRoundRect(
            if (useFirstColor) firstColor else secondColor,
            cornerRadius = CornerRadius(radius.dp.toPx(), radius.dp.toPx())
        )
        val color = if (useFirstColor) firstTextColor else secondTextColor
        drawScope.drawCircle(
            color = color,
            radius = gap.dp.toPx(),
            center = Offset(offsetState.value, drawScope.size.height / 2f)
        )
        if (firstText != null && secondText != null) {
            // Both layouts are force-unwrapped, so once both labels are non-null, the two layout
            // states must already hold results or this throws.
            val firstLayout = firstLayoutState.value!!
            val secondLayout = secondLayoutState.value!!
            // This is the width kept for the circle, padding plus two gaps, in dp; it is converted
            // to pixels below.
            val stayWidth = padding + gap * 2f
            val text = if (useFirstColor) firstText else secondText
            // For example, a 300px width, 60px reserved and a 100px layout give x = |240 - 100| /
            // 2 = 70, which centers the first label in the left part. The second label gets the
            // same centering plus 60, so x = 130, in the right part. abs keeps x non-negative when
            // a label is wider than its space.
            val position = if (useFirstColor) {
                Offset(
                    x = kotlin.math.abs((drawScope.size.width - stayWidth.dp.toPx()) - firstLayout.size.width) / 2f,
                    y = kotlin.math.abs((drawScope.size.height - firstLayout.size.height)) / 2f
                )
            } else {
                Offset(
                    x = kotlin.math.abs(
                        (drawScope.size.width - stayWidth.dp.toPx()) - secondLayout.size.width
                    ) / 2f + stayWidth.dp.toPx(),
                    y = kotlin.math.abs((drawScope.size.height - secondLayout.size.height)) / 2f,
                )
            }
            drawScope.drawText(
                measurer,
                text,
                topLeft = position,
                textStyle
            )
        }
        }
    }
}
