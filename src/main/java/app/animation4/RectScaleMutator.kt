/*
 * Scales a MutableRect in place about its center, keeping the center fixed; BoundsTracker uses it
 * to enlarge the measured bounds.
 */
package app.animation4

import androidx.compose.ui.geometry.MutableRect

// Scales the rectangle around its center by the given factor
class RectScaleMutator(
    private val scale: Float
): (MutableRect) -> Unit {
    override fun invoke(rect: MutableRect) {
        val width = rect.right - rect.left
        val height = rect.bottom - rect.top
        val centerX = rect.left + width / 2.0f
        val centerY = rect.top + height / 2.0f
        // Half the scaled extent goes to each side of the center: width 100 with scale 2 puts left
        // 100 before the center.
        val scaledWidth = width * scale / 2.0f
        rect.left = centerX - scaledWidth
        rect.right = centerX + scaledWidth
        val scaledHeight = height * scale / 2.0f
        rect.top = centerY - scaledHeight
        rect.bottom = centerY + scaledHeight
    }
}
