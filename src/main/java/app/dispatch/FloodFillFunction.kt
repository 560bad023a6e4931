/*
 * Finds the region color under a touch point on a scaled bitmap and, when one is found, posts a
 * region click to the ColorView. An off-bitmap seed is moved back inward by a zoom-dependent
 * radius. The exact pixel is tried first, with a fallback to a radius search that skips colors
 * already listed in filled.
 */
package app.dispatch

import android.graphics.Bitmap
import android.graphics.Point
import com.melnelia.color.view.ColorView
import kotlin.jvm.internal.Lambda
import app.util5.AppUtils

class FloodFillFunction(
    val seed: Point,
    val color: Int,
    val scale: Float,
    val filled: List<*>,
    val bitmap: Bitmap?,
    val view: ColorView,
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        var scaleX = seed.x
        var scaleY = seed.y
        @Suppress("UNCHECKED_CAST")
        val filledList = filled as List<Int>
        var result = 0
        val bitmap = bitmap
        if (bitmap != null) {
            val f1 = if (scale < 1.0f) 1.0f else scale
            val width = bitmap.width
            val height = bitmap.height
            // Search radius shrinks as the zoom scale grows
            val i2 = (51 - (30 * ((f1 - 1) / 14.056f))).toInt()
            // A point off an edge is moved inward by the radius only once, so a point more than i2
            // outside stays out of bounds and no search runs.
            if (scaleX < 0) {
                scaleX += i2
            } else if (scaleX >= width) {
                scaleX -= i2
            }
            if (scaleY < 0) {
                scaleY += i2
            } else if (scaleY >= height) {
                scaleY -= i2
            }
            if (AppUtils.isPixelInBounds(bitmap, scaleX, scaleY)) {
                System.currentTimeMillis()
                result = AppUtils.getPixelIfRedMatches(bitmap, scaleX, scaleY, color)
                // The exact pixel is rejected when it yields 0 or when its color is already in
                // filledList.
                if (result == 0 || !AppUtils.isColorNotInList(result, filledList)) {
                    result = AppUtils.findClosestMatchingPixel(scaleX, scaleY, color, bitmap, 1, i2, filledList)
                    System.currentTimeMillis()
                }
            }
        }
        if (result != 0) {
            val colorView = view
            // Uses the reordering constructor, so result becomes the code and seed the payload,
            // handled by DispatchRunnable kind 0 on the view's thread.
            colorView.post(DispatchRunnable(colorView, result, seed, 0))
        }
        return Unit
    }
}
