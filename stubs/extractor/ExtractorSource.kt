// Stand-in for Media3's ExtractorInput (renamed by the decompiler; Media3 is not in the build).
package extractor

interface ExtractorSource {
    fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean
    fun skipFully(length: Int)
}
