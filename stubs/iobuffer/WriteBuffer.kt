// Stand-in for Ktor's I/O buffer write side (renamed by the decompiler; Ktor is not in the build).
package iobuffer

import java.nio.ByteBuffer

class WriteBuffer(val memory: ByteBuffer) {
    var writePosition = 0
    val limit: Int get() = memory.limit()

    /**
     * Unlike Ktor's buffer, never checks count against limit.
     */
    fun commitWritten(count: Int) { writePosition += count }
}
