@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.tips

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ContentMeasurerPlacer(
    val measurer: Measurer,
    val placeables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    /**
     * Uses the same placement as ListMeasurerPlacer: the measurer must have measured before this
     * runs.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(placeables) }
    }
}
