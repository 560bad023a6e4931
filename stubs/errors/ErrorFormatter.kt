// Stand-in for DivKit's error monitor line formatters (renamed in the tree).
package errors

object ErrorFormatter {
    @JvmField
    val errorLine: (Any?) -> CharSequence = { " - ${(it as? Throwable)?.let { e -> e.message ?: e.javaClass.simpleName } ?: it}" }

    @JvmField
    val warningLine: (Any?) -> CharSequence = { " - ${(it as? Throwable)?.message ?: it}" }
}
