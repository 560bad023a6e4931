// Stand-in for ZXing's Data Matrix encoder context (renamed in the tree): the message, the position in it, the
// codewords written so far and the symbol they need.
package datamatrix

class ColorEntry(val message: String) {
    var pos = 0
    var newEncoding = -1
    val codewords = StringBuilder()
    var symbolInfo = SymbolInfo(0)

    fun hasMoreCharacters(): Boolean = pos < message.length

    fun currentChar(): Char = message[pos]

    fun writeCodeword(codeword: Char) {
        codewords.append(codeword)
    }

    /** The smallest symbol holding len codewords; here one of exactly that capacity. */
    fun updateSymbolInfo(len: Int) {
        if (len > symbolInfo.dataCapacity) symbolInfo = SymbolInfo(len)
    }

    class SymbolInfo(val dataCapacity: Int)
}
