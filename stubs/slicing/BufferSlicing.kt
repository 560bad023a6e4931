// Stand-in for Ktor's memory slicing helper (renamed by the decompiler).
package slicing

import java.nio.ByteBuffer

object BufferSlicing {
    /** A view of [length] bytes of [memory] from [offset]. */
    @JvmStatic
    fun slice(memory: ByteBuffer, offset: Int, length: Int): ByteBuffer {
        val view = memory.duplicate()
        view.position(offset)
        view.limit(offset + length)
        return view.slice()
    }
}
