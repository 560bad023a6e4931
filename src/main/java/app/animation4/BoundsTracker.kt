/*
 * Records a laid-out element's size into one state and, into another, a rectangle of that size
 * scaled around its center by a fixed factor. PulseEffect hands it to onGloballyPositioned, so
 * both states refresh on each placement.
 */
package app.animation4

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.MutableRect
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

// Stores the measured size and the measured bounds scaled around their center
class BoundsTracker(
    private val sizeState: MutableState<IntSize>,
    private val scale: Float,
    private val rectState: MutableState<Rect>
): (LayoutCoordinates) -> Unit {

override fun invoke(coordinates: LayoutCoordinates) {
    sizeState.value = coordinates.size
    val widthValue = sizeState.value.width*1f
    val heightValue = sizeState.value.height*1f
    // The rectangle starts at the origin, so only the size matters: a 100x50 element with scale 2
    // ends as (-50, -25, 150, 75).
    val mutableRect = MutableRect(0f, 0f, widthValue, heightValue)
    val transformer = RectScaleMutator(scale)
    transformer.invoke(mutableRect)
    val immutableRect = Rect(mutableRect.left, mutableRect.top, mutableRect.right, mutableRect.bottom)
    rectState.value = immutableRect
  }
}
