/*
 * Reports the full maximum width and height as the layout size and measures nothing itself. Both
 * children are measured and placed later in ThumbPlacementLambda, which receives the same
 * constraints, paddings and state.
 */
package app.rangeslider

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/** Takes the full maximum size and leaves the placement to [ThumbPlacementLambda]. */
class ThumbMeasurePolicy(
    private val startPadding: Int?,
    private val endPadding: Int?,
    private val state: PageState
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult =
        layout(
            constraints.maxWidth,
            constraints.maxHeight,
            placementBlock = ThumbPlacementLambda(measurables, constraints, startPadding, endPadding, state)
        )
}
