/*
 * Turns a Measurer into a placement-scope function. When it is invoked, the given measurables are
 * placed through the measurer's performLayout, which runs as an extension on that scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.premium.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class MeasurerPlacementLambda(
    private val measurer: Measurer,
    private val layoutItems: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(layoutItems) }
    }
}
