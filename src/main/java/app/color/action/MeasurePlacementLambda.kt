/*
 * Placement block that has a ConstraintLayout Measurer place the given measurables by calling its
 * library-internal performLayout inside the placement scope. The file suppression permits that
 * internal access.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.color.action

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class MeasurePlacementLambda(
    val measurer: Measurer,
    val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) {
            scope.performLayout(measurables)
        }
    }
}
