@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.tips

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class MeasurePlacement(
    private val placeable: Measurer,
    private val placeableGuessX: List<Measurable>,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(p1: Placeable.PlacementScope) {
        // performLayout is a member extension of Measurer, so it must be called inside this scope.
        with(placeable) {
            p1.performLayout(placeableGuessX)
        }
    }
}
