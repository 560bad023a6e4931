// Stand-in for Ktor's pooled chunk buffer (obfuscated root kept; Ktor is not in the build).
package en

import java.nio.ByteBuffer

class ByteReadBuffer(val memory: ByteBuffer) {
    val initialPosition = 0
    var readPosition = 0
    var writePosition = 0
    /** How many bytes a read may put into the buffer. */
    var requestedLength = memory.capacity()
    val capacity: Int get() = memory.capacity()

    fun discard(count: Int) {
        readPosition += count
    }

    fun release(pool: Pool) = pool.recycle(this)

    class Pool {
        private val free = ArrayDeque<ByteReadBuffer>()

        @Synchronized
        fun borrow(): ByteReadBuffer = free.removeLastOrNull() ?: ByteReadBuffer(ByteBuffer.allocate(4096))

        @Synchronized
        fun recycle(buffer: ByteReadBuffer) {
            free.addLast(buffer)
        }
    }

    companion object {
        @JvmField
        val pool = Pool()
    }
}
