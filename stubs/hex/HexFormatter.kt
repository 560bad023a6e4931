// Stand-in for the Facebook SDK's hex helper (renamed in the tree): bytes as lower-case hex.
package hex

object HexFormatter {
    @JvmStatic
    fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it.toInt() and 0xFF) }
}
