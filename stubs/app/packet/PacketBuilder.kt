// Stand-in for Ktor's packet builder (renamed by the decompiler; Ktor's internals are not public API).
package app.packet

import en.ByteReadBuffer

class PacketBuilder {
    val chunks = ArrayDeque<ByteReadBuffer>()

    /** Bytes go straight into the tail chunk: nothing to commit. */
    fun commitTail() {}

    fun build(): ReadPacket = ReadPacket(ArrayDeque(chunks)).also { chunks.clear() }

    fun close() = chunks.clear()
}
