// Stand-in for ZXing's Data Matrix mode encoder (renamed in the tree; ZXing is not in the build).
package datamatrix

interface ModeEncoder {
    fun encodeMessage(c: ColorEntry)
}
