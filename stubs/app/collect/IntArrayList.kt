// Stand-in for Guava's int-array list view (renamed by the decompiler; private in Guava).
package app.collect

class IntArrayList(val array: IntArray, val start: Int, val end: Int) : AbstractList<Int>() {
    override val size: Int get() = end - start

    /**
     * No bounds check here; Guava's view throws IndexOutOfBoundsException for an index past its
     * size.
     */
    override fun get(index: Int): Int = array[start + index]
}
