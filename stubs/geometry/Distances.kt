// Stand-in for Material's math helpers (renamed in the tree): distances used by the circular reveal.
package geometry

import kotlin.math.hypot
import kotlin.math.max

object Distances {
    @JvmStatic
    fun toFurthestCorner(x: Float, y: Float, width: Int, height: Int): Float =
        max(max(hypot(x, y), hypot(width - x, y)), max(hypot(x, height - y), hypot(width - x, height - y)))
}
