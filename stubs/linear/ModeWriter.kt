// Stand-in for one of ZXing's barcode writers (renamed in the tree; ZXing is not in the build): no encoder here.
package linear

import encoding.BarcodeWriter
import matrix.BitGrid
import java.util.EnumMap

class ModeWriter(val kind: Int) : BarcodeWriter {
    /**
     * Always throws; ZXing's writers return the encoded matrix.
     */
    override fun encode(contents: String, format: Int, hints: EnumMap<*, *>): BitGrid =
        throw UnsupportedOperationException("Barcode encoding is not available")
}
