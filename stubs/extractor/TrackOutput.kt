// Stand-in for Media3's track output (renamed in the tree).
package extractor

import mediaformat.Format
import mediautil.ByteReader

interface TrackOutput {
    fun format(format: Format)

    fun sampleData(length: Int, data: ByteReader)

    fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: Any?)
}
