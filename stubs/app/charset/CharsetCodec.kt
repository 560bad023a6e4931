// Stand-in for Ktor's charset helpers (renamed by the decompiler; Ktor's internals are not public API).
package app.charset

import en.ByteReadBuffer
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CharsetEncoder
import java.nio.charset.CoderResult

object CharsetCodec {
    @JvmField
    val EMPTY_BYTES: ByteBuffer = ByteBuffer.allocate(0)

    fun throwCodingError(result: CoderResult): Nothing {
        result.throwException()
        throw IllegalStateException("Not a coding error: $result")
    }

    /** Encodes chars [from] until [to] into [dst]'s free room; the count of chars taken. */
    fun encodeChunk(encoder: CharsetEncoder, input: CharSequence, from: Int, to: Int, dst: ByteReadBuffer): Int {
        val chars = CharBuffer.wrap(input, from, to)
        val out = dst.memory.duplicate().apply { limit(dst.limit); position(dst.writePosition) }
        val result = encoder.encode(chars, out, false)
        if (result.isMalformed || result.isUnmappable) throwCodingError(result)
        dst.commitWritten(out.position() - dst.writePosition)
        return chars.position() - from
    }

    /** Ends the encoding into [dst]; false while the encoder still holds bytes that did not fit. */
    fun encodeComplete(encoder: CharsetEncoder, dst: ByteReadBuffer): Boolean {
        val out = dst.memory.duplicate().apply { limit(dst.limit); position(dst.writePosition) }
        val result = encoder.encode(CharBuffer.allocate(0), out, true)
        if (result.isMalformed || result.isUnmappable) throwCodingError(result)
        val done = !result.isOverflow && !encoder.flush(out).isOverflow
        dst.commitWritten(out.position() - dst.writePosition)
        return done
    }
}
