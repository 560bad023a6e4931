// Stand-in for ZXing's Writer (renamed in the tree; ZXing is not in the build).
package encoding

import matrix.BitGrid
import java.util.EnumMap

interface BarcodeWriter {
    fun encode(contents: String, format: Int, hints: EnumMap<*, *>): BitGrid
}
