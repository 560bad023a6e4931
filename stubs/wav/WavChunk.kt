// Stand-in for Media3's WAV chunk header (renamed by the decompiler): a chunk id and its payload size.
package wav

import extractor.ExtractorSource
import media.ByteArrayReader

class WavChunk(val id: Int, val size: Long) {
    companion object {
        /** Reads the 8-byte header at the current peek position. */
        @JvmStatic
        fun peek(input: ExtractorSource, scratch: ByteArrayReader): WavChunk {
            input.peekFully(scratch.data, 0, 8, false)
            scratch.setPosition(0)
            val id = scratch.readInt()
            return WavChunk(id, scratch.readLittleEndianUnsignedInt())
        }
    }
}
