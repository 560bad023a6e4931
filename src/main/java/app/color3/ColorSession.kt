/*
 * Holds the in-memory state of one coloring item: the loaded detail, the groups still offered for
 * coloring and the cells already colored. Callers first reset, then loadDetail, then
 * addAllColored, because addColored looks cells up in the group maps that loadDetail fills.
 * Finished groups drop out of colorSparse as cells are added, and findNextColor picks the current
 * or following group from what remains.
 */
package app.color3

import android.graphics.Color
import android.util.SparseArray
import androidx.core.util.isEmpty
import androidx.core.util.size
import androidx.core.util.valueIterator

class ColorSession {
    var id: String? = null
    var detailData: ColorDetailData? = null
    /**
     * Guards the four collections; currentColor and detailData are assigned outside it.
     */
    private val lock = Any()
    var type: ColorType = ColorType.Normal
    var currentColor: ColorGroupInfo? = null
    val mode = SketchMode.Mono

    val coloredList = mutableListOf<ColorCell>()
    private val coloredMap = mutableMapOf<Int, ColorCell>()
    val colorSparse = SparseArray<ColorGroupInfo>()
    val colorById = mutableMapOf<Int, ColorGroupInfo>()

    fun addColored(cell: ColorCell) {
        synchronized(lock) {
            // A region already colored is ignored, so replaying a progress list twice does not
            // double-count.
            if (coloredMap.containsKey(cell.regionId())) return
            coloredList.add(cell)
            coloredMap[cell.regionId()] = cell
            // Cells are matched to their group by color value; a cell whose color matches no group
            // is still recorded but advances no group.
            colorById[cell.color()]?.also { colorInfo ->
                colorInfo.markRegionSelected(cell.regionId())
                // A finished group is no longer offered
                if (colorInfo.progress >= 100) {
                    colorSparse.remove(colorInfo.groupIndex)
                }
            }
        }
    }

    fun reset() {
        synchronized(lock) {
            colorById.clear()
            colorSparse.clear()
            coloredMap.clear()
            coloredList.clear()
        }
        currentColor = null
        detailData = null
    }

    /**
     * Returns false and leaves this session cleared when the source has no id or no detail.
     */
    fun copyFrom(data: ColorSession): Boolean {
        reset()
        id = data.id ?: return false
        id?.also { reset() }
        val detail = data.detailData ?: return false
        this.loadDetail(detail)
        this.addAllColored(data.coloredList)
        type = data.type
        return true
    }

    /**
     * colorSparse is ordered by groupIndex. The method returns the lowest group whose index is at
     * or above the current one, or the highest group if all are below it. Example with indices 2,
     * 5, 9: current 5 gives 5, current 7 gives 9 and current 10 gives 9.
     */
    fun findNextColor(): ColorGroupInfo? {
        val sparse = colorSparse
        if (sparse.isEmpty()) return null
        val currentColor = currentColor ?: return sparse.valueAt(0)
        var index = sparse.size() - 1
        if (sparse.valueAt(index).groupIndex < currentColor.groupIndex) {
            return sparse.valueAt(index)
        }
        var next: ColorGroupInfo? = null
        var choose: ColorGroupInfo? = null
        while (index > -1) {
            next = sparse.valueAt(index)
            if (next.groupIndex < currentColor.groupIndex) break
            choose = next
            index--
        }
        return choose ?: sparse.valueAt(0)
    }

    fun colorCount(): Int {
        return detailData?.colorList?.run { this.size } ?: 0
    }

    fun progressPercent(): Int {
        val data = detailData ?: return 0
        if (data.colorList.size == 0) return 0
        // Integer division can round small progress down to 0. For example, 3 of 400 gives 0,
        // which is reported as 1 so any colored cell shows as started.
        val percent = coloredMap.size * 100 / data.colorList.size
        return if (percent > 100) {
            100
        } else if (percent == 0 && coloredMap.isNotEmpty()) {
            1
        } else {
            percent
        }
    }

    /**
     * Reads the full group list from the detail rather than colorSparse, keeps the groups below
     * 100 and orders them by groupIndex.
     */
    fun remainingColors(): List<ColorGroupInfo> {
        val groups = detailData?.groupList ?: SparseArray<ColorGroupInfo>()
        val colorList = mutableListOf<ColorGroupInfo>().let { list ->
            for (v1 in groups.valueIterator()) {
                list.add(v1)
            }
            list.filter { v ->
                v.progress < 100
            }
        }
        return colorList.sortedBy { it.groupIndex }
    }

    /**
     * Builds the lookup key from blue + 256 * green of the color, matching the region-id keys; for
     * example, green 1 and blue 2 give key 258.
     */
    fun isColorColored(color: Int): Boolean {
        val re = coloredMap.get(
            Color.blue(color) + 256 * Color.green(color)
        )
        return re != null
    }

    /**
     * True only when the id matches and the loaded detail has both cells and groups; it does not
     * look at coloring progress.
     */
    fun isComplete(id: String): Boolean {
        if (this.id == id) {
            detailData?.also {
                return it.colorList.size != 0 && it.groupList.size != 0
            }
            return false
        }
        return false
    }

    /**
     * A null name leaves the type unchanged; "normal" in any case gives Normal and every other
     * name gives Colored.
     */
    fun setTypeByName(name: String?) {
        name ?: return
        type = if (name.equals("normal", ignoreCase = true)) {
            ColorType.Normal
        } else {
            ColorType.Colored
        }
    }

    fun addAllColored(coloredList: List<ColorCell>) {
        for (colored in coloredList) {
            addColored(colored)
        }
        // A current color chosen earlier is kept; one is picked only when none is set yet.
        if (this.currentColor == null) {
            this.currentColor = findNextColor()
        }
    }

    /**
     * Fills colorById by group color and colorSparse by groupIndex, skipping null groups; the
     * detail itself is stored after the lock is released.
     */
    fun loadDetail(detailData: ColorDetailData) {
        synchronized(lock) {
            for (v in 0 until detailData.groupList.size) {
                val next = detailData.groupList.valueAt(v)
                next ?: continue
                colorById[next.groupColor] = next
                colorSparse.put(next.groupIndex, next)
            }
        }
        this.detailData = detailData
    }

    override fun toString(): String {
        return super.toString() + ",id=$id"
    }

}
