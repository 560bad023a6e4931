// Stand-in for DivKit's value type checks (obfuscated root kept; DivKit is not in the build).
package bk

object Checks {
    val ALPHA: (Any) -> Boolean = { it is Double }
    val NON_NEGATIVE: (Any) -> Boolean = { it is Long }
}
