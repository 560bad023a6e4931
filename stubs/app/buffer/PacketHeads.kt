// Stand-in for Ktor's packet head/tail access (renamed by the decompiler; Ktor's internals are not public API).
package app.buffer

import app.packet.Input
import app.packet.PacketBuilder
import en.ByteReadBuffer
import java.nio.ByteBuffer

object PacketHeads {
    /** The first chunk, topped up from the next ones to hold [minSize] bytes if it can; null when nothing is left. */
    fun readHead(input: Input, minSize: Int): ByteReadBuffer? {
        while (input.chunks.firstOrNull()?.let { it.writePosition == it.readPosition } == true) input.chunks.removeFirst()
        val head = input.chunks.firstOrNull() ?: return null
        while (head.writePosition - head.readPosition < minSize && input.chunks.size > 1) {
            val next = input.chunks[1]
            if (head.writePosition == head.limit) {
                head.memory.compact(head.readPosition, head.writePosition)
            }
            val count = minOf(next.writePosition - next.readPosition, head.limit - head.writePosition)
            if (count == 0) break
            repeat(count) { head.memory.put(head.writePosition++, next.memory.get(next.readPosition++)) }
            if (next.readPosition == next.writePosition) input.chunks.removeAt(1)
        }
        return head
    }

    /** Hands [head] back: a chunk read to the end leaves the input. */
    fun releaseHead(input: Input, head: ByteReadBuffer) {
        if (head.readPosition == head.writePosition) input.chunks.remove(head)
    }

    /** Drops the read [current] chunk and gives the next one. */
    fun nextHead(input: Input, current: ByteReadBuffer): ByteReadBuffer? {
        input.chunks.remove(current)
        return readHead(input, 1)
    }

    /** A tail chunk with room for [minSize] bytes: [current] if it has it, else a new one. */
    fun writeHead(builder: PacketBuilder, minSize: Int, current: ByteReadBuffer?): ByteReadBuffer {
        if (current != null && current.limit - current.writePosition >= minSize) return current
        return ByteReadBuffer(ByteBuffer.allocate(maxOf(4096, minSize))).also { builder.chunks.addLast(it) }
    }

    private fun ByteBuffer.compact(from: Int, to: Int) {
        for (i in from until to) put(i - from, get(i))
    }
}
