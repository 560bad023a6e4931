/*
 * Returns a vertical-only offset: rawOffset minus offsetDp times ResHelper.density, truncated. For
 * example, 100 − (8 × 2.5) gives IntOffset(0, 80).
 */
package app.tips

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import app.res.ResHelper

class IconOffsetFunction(rawOffset:Int,offsetDp:Float) :(Density)->IntOffset{
    private val rawOffset = rawOffset
    private val offsetDp = offsetDp
    override fun invoke(density: Density): IntOffset {
        val dip = (ResHelper.density * offsetDp).toInt()
        return IntOffset(0, rawOffset - dip)
    }
}
