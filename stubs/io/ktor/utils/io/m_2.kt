// Stand-in for Ktor's in-memory byte channel (obfuscated name kept; Ktor is not in the build).
package io.ktor.utils.io

import en.ByteReadBuffer
import java.nio.ByteBuffer

/** Made over [content], the channel holds those bytes and takes no more; [b]: flush after each write. */
class m_2(content: ByteBuffer? = null, val b: Boolean = false) : r_2, n_2 {
    private val queue = java.util.ArrayDeque<Byte>()
    private var closed = content != null

    init {
        while (content != null && content.hasRemaining()) queue.add(content.get())
    }

    /** Reads up to [limit] bytes that are there now. */
    suspend fun w(limit: Long): Any? {
        val count = minOf(limit, queue.size.toLong()).toInt()
        return ByteArray(count) { queue.removeFirst() }
    }

    /** Bytes there to read now. */
    fun k(): Int = queue.size

    /** Reads what is there into [buffer] up to its requested length; -1 once closed and empty. */
    suspend fun r(buffer: ByteReadBuffer): Int {
        if (queue.isEmpty() && closed) return -1
        val count = minOf(queue.size, buffer.requestedLength - buffer.writePosition)
        repeat(count) { buffer.memory.put(buffer.writePosition++, queue.removeFirst()) }
        return count
    }

    /** Takes the unread bytes of [buffer]. */
    fun N(buffer: ByteReadBuffer) {
        while (buffer.writePosition > buffer.readPosition) queue.add(buffer.memory.get(buffer.readPosition++))
    }

    /** Takes the rest of [buffer]. */
    suspend fun Q(buffer: ByteReadBuffer) = N(buffer)

    /** Written bytes can be read at once: nothing to flush. */
    fun j(count: Int) {}

    /** Closes the channel for writing. */
    fun b(cause: Throwable?) {
        closed = true
    }

    /** Moves up to [limit] bytes that [src] holds now into this channel. */
    suspend fun i(src: m_2, limit: Long): Long {
        var moved = 0L
        while (moved < limit && src.queue.isNotEmpty()) {
            queue.add(src.queue.removeFirst())
            moved++
        }
        return moved
    }
}
