// Stand-in for DivKit's JSON number converters (obfuscated root kept; DivKit is not in the build).
package bk

object NumberParser {
    val DOUBLE: (Any) -> Any? = { (it as? Number)?.toDouble() }
    val LONG: (Any) -> Any? = { (it as? Number)?.toLong() }
}
