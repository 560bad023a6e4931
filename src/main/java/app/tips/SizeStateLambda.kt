/*
 * Copies a layout's size into the given MutableState, with IntSize(0, 0) as the marker for nothing
 * stored yet.
 */
package app.tips

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

class SizeStateLambda(val storage: MutableState<IntSize>) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val sizeState = storage
        // Only the first measured size is kept
        if (sizeState.value == IntSize(0, 0)) {
            sizeState.value = coordinates.size
        }
    }
}
