/*
 * Copies length bytes from src at srcPos into dst at dstPos. Writable array-backed pairs go
 * through System.arraycopy on the backing arrays; all others go through duplicates, so neither
 * buffer's own position or limit moves.
 */
package app.bytes

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

internal object ByteBuffers {
    val EMPTY_BUFFER: ByteBuffer = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN)

    fun copyBytes(src: ByteBuffer, dst: ByteBuffer, srcPos: Int, length: Int, dstPos: Int) {
        if (!(src.hasArray() && dst.hasArray() && !src.isReadOnly && !dst.isReadOnly)) {
            val d1 = src.duplicate()
            (d1 as Buffer).position(srcPos)
            (d1 as Buffer).limit(srcPos + length)
            val d2 = dst.duplicate()
            (d2 as Buffer).position(dstPos)
            d2.put(d1)
        } else System.arraycopy(src.array(), src.arrayOffset() + srcPos, dst.array(), dst.arrayOffset() + dstPos, length)
    }
}
