// Stand-in for the switch map over ZXing's barcode formats (renamed in the tree): a format's case index.
package barcode

object FormatIndex {
    @JvmStatic
    fun ordinalOf(format: Int): Int = format
}
