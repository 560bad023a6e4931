// Stand-in for the bundled player's Util search helpers (renamed in the tree).
package db

object DimensionMath {
    /**
     * Index of the first element greater than [value] (or equal to it when [inclusive]); the array size when
     * there is none.
     */
    @JvmStatic
    fun ceilIndex(array: LongArray, value: Long, inclusive: Boolean): Int {
        // For [1, 2, 2, 3] and 2 with inclusive set, this gives 1, but Util.binarySearchCeil gives
        // 2, the last equal index.
        var index = java.util.Arrays.binarySearch(array, value)
        if (index < 0) return index.inv()
        if (inclusive) {
            while (index > 0 && array[index - 1] == value) index--
        } else {
            while (index < array.size && array[index] == value) index++
        }
        return index
    }
}
