// Stand-in for Coil's internal Dimension.toPx (named so in the tree): a pixel size, or the extreme that
// leaves the other side deciding when the dimension is undefined.
package sizing

import coil.size.Dimension
import coil.size.Scale
import coil.size.pxOrElse

object ScaleCalculator {
    fun toPx(dimension: Dimension, scale: Scale): Int =
        dimension.pxOrElse { if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE }
}
