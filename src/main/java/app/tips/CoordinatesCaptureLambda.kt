/*
 * Stores, once, the window position of a laid-out element's centre into a shared Offset state.
 * Offset.Zero marks the value as not yet captured.
 */
package app.tips

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

class CoordinatesCaptureLambda (private val positionState: MutableState<Offset>) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        try {
            // Only the first layout writes. An element whose centre sits exactly at the window
            // origin keeps Zero and is captured again on each layout.
            if (positionState.value == Offset.Zero) {
                val pos = coordinates.localToWindow(Offset.Zero)
                positionState.value = Offset(
                    pos.x + coordinates.size.width / 2,
                    pos.y + coordinates.size.height / 2
                )
            }
        } catch (e: Exception) {
            // Failures are ignored; the position stays unset
        }
    }
}
