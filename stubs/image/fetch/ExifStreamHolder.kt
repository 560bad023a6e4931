// Stand-in for Coil's file-private EXIF input stream (named so in the tree): hands the decoder's peeked
// stream to ExifInterface.
package image.fetch

import java.io.InputStream

class ExifStreamHolder(private val delegate: InputStream) : InputStream() {
    override fun read(): Int = delegate.read()
    override fun read(b: ByteArray, off: Int, len: Int): Int = delegate.read(b, off, len)
    override fun skip(n: Long): Long = delegate.skip(n)
    override fun available(): Int = delegate.available()
    override fun close() = delegate.close()
}
