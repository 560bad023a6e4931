// Stand-in for DivKit's JSON value converters (renamed by the decompiler; DivKit is not in the build).
package app.json

object Converters {
    val NUMBER_TO_DOUBLE: (Any) -> Any? = { (it as? Number)?.toDouble() }
    val NUMBER_TO_INT: (Any) -> Any? = { (it as? Number)?.toInt() }
    val TO_BOOLEAN: (Any) -> Any? = { it as? Boolean ?: (it as? Number)?.let { n -> n.toInt() != 0 } }
}
