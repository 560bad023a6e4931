/*
 * Measures a Compose ConstraintLayout by delegating to Measurer.performMeasure with the inline-DSL
 * constraint set. It then returns a layout of the measured size whose placement block is picked by
 * variant. The suppression lets the file reach constraintlayout-compose members that are not
 * public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.category

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.core.widgets.Optimizer
import app.color.action.MeasurePlacementLambda
import app.premium.ui.MeasurerPlacementLambda
import app.tips.ContentMeasurerPlacer
import app.tips.ListMeasurerPlacer
import app.tips.MeasurePlacement
import app.tips.PlacementAction

/**
 * Measure policy for a ConstraintLayout. Every branch measures in the same way, and only the
 * placement block created at the end differs by variant.
 */
internal class ConstraintMeasurePolicy(
    private val firstChild: MutableState<*>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val contentMeasured: MutableState<*>,
    // Selects which placement block is used for the measured layout
    private val variant: Int,
) : MeasurePolicy {
    /**
     * Runs once per measure pass. The same measurables go to the measurer and then to the placer,
     * so measuring must finish before placement.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // The value is unused, but reading the state during measurement subscribes this layout to
        // it, so a change triggers a new measure pass.
        firstChild.value
        // The measurer keeps each child's result, which the placement block created below reads;
        // size is the whole layout's size within constraints.
        val size = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, Optimizer.OPTIMIZATION_STANDARD)
        // Read after measuring, again only so that changes to this state cause a new measure.
        contentMeasured.value
        // Values 0 to 5 each pick a specific placer; any other variant falls back to
        // MeasurerPlacementLambda. Each places the children exactly as they were just measured.
        return layout(size.width, size.height, placementBlock = when (variant) {
            0 -> PlacementLambda(measurer, measurables)
            1 -> ContentMeasurerPlacer(measurer, measurables)
            2 -> ListMeasurerPlacer(measurer, measurables)
            3 -> MeasurePlacement(measurer, measurables)
            4 -> PlacementAction(measurer, measurables)
            5 -> MeasurePlacementLambda(measurer, measurables)
            else -> MeasurerPlacementLambda(measurer, measurables)
        })
    }
}
