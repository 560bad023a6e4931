// Stand-in for DivKit's value type checks (renamed by the decompiler; DivKit is not in the build).
package app.json

object TypeHelpers {
    val DOUBLE: (Any) -> Boolean = { it is Double }
    val BOOLEAN: (Any) -> Boolean = { it is Boolean }
    val INT: (Any) -> Boolean = { it is Int }
}
