// Stand-in for Media3's ParsableByteArray (renamed by the decompiler): reads big- and little-endian ints.
package media

class ByteArrayReader(size: Int) {
    val data = ByteArray(size)
    private var position = 0

    fun setPosition(position: Int) { this.position = position }

    fun readInt(): Int {
        var value = 0
        repeat(4) { value = (value shl 8) or (data[position++].toInt() and 0xFF) }
        return value
    }

    fun readLittleEndianUnsignedInt(): Long {
        var value = 0L
        for (shift in 0 until 32 step 8) value = value or ((data[position++].toLong() and 0xFF) shl shift)
        return value
    }
}
