/*
 * Tracks completion of one color group. Regions start in remainingRegions, and markRegionSelected
 * moves them into selectedRegions and recomputes an integer percentage. Equality and hashing
 * ignore the progress state.
 */
package app.color3

class ColorGroupInfo(
    regionList: ArrayList<Int>,
    val groupIndex: Int,
    val groupColor: Int,
) {
    /**
     * regionList is the same ArrayList the caller passed in, exposed as a read-only List, so later
     * changes by the caller show through.
     */
    val regionList: List<Int> = regionList
    var progress: Int = 0
    val selectedRegions = ArrayList<Int>()
    val remainingRegions = ArrayList<Int>()

    init {
        remainingRegions.addAll(regionList)
    }

    /** Marks a region of this group as done and updates the progress percentage. */
    fun markRegionSelected(regionIndex: Int) {
        // This removes by value and runs before the guard, so a repeated or unknown region still
        // leaves remainingRegions.
        remainingRegions.remove(regionIndex)
        if (selectedRegions.indexOf(regionIndex) >= 0 || regionList.indexOf(regionIndex) < 0) return
        selectedRegions.add(regionIndex)
        // Integer division truncates: 1 of 3 regions gives 33. The size is never zero here because
        // the guard returns for regions outside the list.
        progress = (selectedRegions.size * 100) / regionList.size
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ColorGroupInfo -> false
            groupIndex != other.groupIndex -> false
            groupColor != other.groupColor -> false
            regionList != other.regionList -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = groupIndex
        result = 31 * result + groupColor
        result = 31 * result + regionList.hashCode()
        return result
    }

    override fun toString(): String {
        return "ColorGroupInfo(groupIndex=$groupIndex, groupColor=$groupColor, regionList=$regionList)"
    }
}
