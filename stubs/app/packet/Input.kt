// Stand-in for Ktor's chunked byte input (renamed by the decompiler; Ktor's internals are not public API).
package app.packet

import en.ByteReadBuffer

open class Input(val chunks: ArrayDeque<ByteReadBuffer> = ArrayDeque()) {
    fun remainingBytes(): Long = chunks.sumOf { (it.writePosition - it.readPosition).toLong() }
}
