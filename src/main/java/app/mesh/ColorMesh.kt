/*
 * Holds the full region map and a second map of the regions still unfilled.
 */
package app.mesh

import android.util.SparseArray
import app.color3.ColorCell
import app.color3.ColorCount

/**
 * The regions of the open picture, shared by the fill and number renderers: all of them by id, and
 * those still unfilled (whose numbers are drawn) in entries.
 */
class ColorMesh(initialCapacity: Int) {
    var regions = SparseArray<ColorCount>(initialCapacity)
    val entries = SparseArray<ColorCount>(initialCapacity)

    /**
     * regions takes the given array itself, while entries is refilled as a separate copy, so
     * removing filled cells never changes regions. A colored cell whose id is absent is simply
     * ignored.
     */
    fun load(list: SparseArray<ColorCount>, colored: List<ColorCell>) {
        regions = list
        entries.clear()
        for (i in 0 until list.size()) entries.put(list.keyAt(i), list.valueAt(i))
        for (cell in colored) entries.remove(cell.regionId())
    }
}
