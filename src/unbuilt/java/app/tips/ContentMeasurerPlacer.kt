@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.tips

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ListMeasurerPlacer(
    val measurer: Measurer,
    val placeables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    /**
     * Places the measurables at positions the measurer has already computed, so measuring must run
     * first.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(placeables) }
    }
}
