// Stand-in for Media3's ParsableByteArray (renamed in the tree): bytes left to read.
package mediautil

class ByteReader(private val data: ByteArray) {
    var position = 0

    fun bytesLeft(): Int = data.size - position
}
