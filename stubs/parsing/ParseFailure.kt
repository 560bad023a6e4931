// Stand-in for Media3's ParserException (renamed by the decompiler).
package parsing

class ParseFailure(message: String) : java.io.IOException(message) {
    companion object {
        @JvmStatic fun create(message: String) = ParseFailure(message)
    }
}
