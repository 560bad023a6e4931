package region

import android.graphics.Bitmap
import android.graphics.Color
import android.util.SparseArray

/**
 * Hit-testing on a region map, whose pixels are red = colour-group key, green * 256 + blue = region
 * index, and 0 where there is no region. Every function returns the pixel found, or 0.
 */
object RegionFinder {
    fun isInBounds(bitmap: Bitmap, x: Int, y: Int): Boolean = x >= 0 && y >= 0 && x < bitmap.width && y < bitmap.height

    /** The region at (x, y) if it belongs to the group with key [group]. */
    fun regionAt(bitmap: Bitmap, x: Int, y: Int, group: Int): Int {
        val pixel = bitmap.getPixel(x, y)
        return if (pixel != 0 && Color.red(pixel) == group) pixel else 0
    }

    /** True when the region of [pixel] is not in [filled], the indexes of the filled regions. */
    fun isValidRegion(pixel: Int, filled: List<*>): Boolean = !filled.contains(Color.green(pixel) * 256 + Color.blue(pixel))

    /** The unfilled region of group [group] nearest to (x, y), within [radius] pixels, tried every [step]. */
    fun searchNearby(x: Int, y: Int, group: Int, bitmap: Bitmap, step: Int, radius: Int, filled: List<*>): Int =
        search(x, y, step, radius, bitmap) { regionAt(bitmap, it.first, it.second, group).takeIf { p -> p != 0 && isValidRegion(p, filled) } }

    /** The region at (x, y) if its group is still among [groups] (keyed by group key). */
    fun findRegion(x: Int, y: Int, bitmap: Bitmap, groups: SparseArray<*>): Int {
        val pixel = bitmap.getPixel(x, y)
        return if (pixel != 0 && groups.get(Color.red(pixel)) != null) pixel else 0
    }

    /** The region nearest to (x, y) whose group is among [groups], within the default search radius. */
    fun searchRegion(x: Int, y: Int, step: Int, bitmap: Bitmap, groups: SparseArray<*>): Int =
        search(x, y, step, 51, bitmap) { findRegion(it.first, it.second, bitmap, groups).takeIf { p -> p != 0 } }

    // Walks square rings of growing distance, so the first hit is among the nearest.
    private fun search(x: Int, y: Int, step: Int, radius: Int, bitmap: Bitmap, hit: (Pair<Int, Int>) -> Int?): Int {
        var d = step
        while (d <= radius) {
            for (i in -d..d step step) {
                for ((px, py) in listOf(x + i to y - d, x + i to y + d, x - d to y + i, x + d to y + i)) {
                    if (isInBounds(bitmap, px, py)) hit(px to py)?.let { return it }
                }
            }
            d += step
        }
        return 0
    }
}
