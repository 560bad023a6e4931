// Stand-in for Ktor's in-memory byte channel (obfuscated name kept; Ktor is not in the build).
package io.ktor.utils.io

class m_2 : r_2, n_2 {
    private val queue = java.util.ArrayDeque<Byte>()

    /** Reads up to [limit] bytes that are there now. */
    suspend fun w(limit: Long): Any? {
        val count = minOf(limit, queue.size.toLong()).toInt()
        return ByteArray(count) { queue.removeFirst() }
    }
}
