package app.rangeslider

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * Places the first child at the top and the second child below it; the second child
 * gets the height that the first child can collapse by, unless that breaks the minimum height.
 */
class ThumbPlacementLambda(
    private val measurables: List<Measurable>,
    private val constraints: Constraints,
    private val startPadding: Int?,
    private val endPadding: Int?,
    private val state: PageState,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        val placeable = measurables[0].measure(constraints.copy())
        with(scope) { placeable.place(0, 0) }
        // A null start padding places the second child just under the first. A null end padding
        // copies sp, so no height is taken off.
        val sp = startPadding ?: placeable.height
        val ep = endPadding ?: sp
        state.minOffset = -ep
        val maxH = constraints.maxHeight
        // Example: maxHeight 800, minHeight 600, sp 120 and ep 20 give h 700. With minHeight 750,
        // h stays 800.
        val h = if (maxH - (sp - ep) >= constraints.minHeight) {
            constraints.maxHeight - (sp - ep)
        } else {
            constraints.maxHeight
        }
        with(scope) {
            measurables[1].measure(constraints.copy(maxHeight = h)).place(
                0,
                sp,
                0.0f,
            )
        }
    }
}
