/*
 * Turns a centre point into the top-left offset of a square that is sizeDp wide.
 */
package app.tips

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import app.res.ResHelper

class OffsetDensityLambda (private val sizeDp: Float, private val offsetX: Int, private val offsetY: Int) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset {
        // The pixel size is truncated before halving. With sizeDp 24 at density 2.625, 63 px
        // halves to 31, so the centre (100, 200) becomes (69, 169).
        val half = (sizeDp * ResHelper.density).toInt() / 2
        return IntOffset(offsetX - half, offsetY - half)
    }
}
