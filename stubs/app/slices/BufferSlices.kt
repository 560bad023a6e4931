// Stand-in for Ktor's buffer slicing helper (renamed by the decompiler; Ktor's internals are not public API).
package app.slices

import java.nio.ByteBuffer

object BufferSlices {
    /** A view of [length] bytes of [buffer] from [offset]. */
    fun slice(buffer: ByteBuffer, offset: Int, length: Int): ByteBuffer =
        buffer.duplicate().apply { limit(offset + length); position(offset) }.slice()
}
