// Stand-in for Ktor's URL percent-encoder (private in ktor-http; obfuscated name kept): one byte as %XX.
package sm

object c_2 {
    @JvmStatic
    fun a(value: Byte): String {
        val code = value.toInt() and 0xff
        return "%" + "0123456789ABCDEF"[code shr 4] + "0123456789ABCDEF"[code and 0xf]
    }
}
