// Stand-in for Coil's decoder-private source wrapper (named so in the tree): keeps the read error so the
// decoder can rethrow it instead of reporting a failed decode.
package image.fetch

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class ExceptionCapturingSource(delegate: Source) : ForwardingSource(delegate) {
    var exception: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return super.read(sink, byteCount)
        } catch (e: Exception) {
            exception = e
            throw e
        }
    }
}
