// Stand-in for Ktor's pooled chunk buffer (obfuscated root kept; Ktor is not in the build).
package en

import java.nio.ByteBuffer

class ByteReadBuffer(val memory: ByteBuffer) {
    val initialPosition = 0
    var readPosition = 0
    var writePosition = 0
    /** End of the writable area. */
    var limit = memory.capacity()
    /** The same end, as copy loops set it. */
    var requestedLength: Int
        get() = limit
        set(value) {
            limit = value
        }
    val capacity: Int get() = memory.capacity()

    fun discard(count: Int) {
        readPosition += count
    }

    fun commitWritten(count: Int) {
        writePosition += count
    }

    fun release(pool: Pool) = pool.recycle(this)

    class Pool {
        private val free = ArrayDeque<ByteReadBuffer>()

        @Synchronized
        fun borrow(): ByteReadBuffer = free.removeLastOrNull() ?: ByteReadBuffer(ByteBuffer.allocate(4096))

        @Synchronized
        fun recycle(buffer: ByteReadBuffer) {
            // Buffers return with their old positions and limit, and this pool never caps its
            // size, but Ktor's pool resets each buffer and holds a bounded number.
            free.addLast(buffer)
        }
    }

    companion object {
        @JvmField
        val pool = Pool()
    }
}
