@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.tips

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * performLayout is a PlacementScope extension declared inside Measurer, which is why the call
 * needs with(measurer).
 */
class PlacementAction(
    private val measurer: Measurer,
    private val placeables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
            with(measurer) {
                scope.performLayout(placeables)
            }
    }
}
