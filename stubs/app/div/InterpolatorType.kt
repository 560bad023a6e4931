// Stand-in for DivKit's enum readers (renamed by the decompiler; DivKit is not in the build): a known name or null.
package app.div

object InterpolatorType {
    private fun oneOf(vararg names: String): (Any) -> Any? = { value -> value.takeIf { it in names } }

    val HORIZONTAL_ALIGNMENT_FROM_STRING = oneOf("left", "center", "right", "start", "end")
    val VERTICAL_ALIGNMENT_FROM_STRING = oneOf("top", "center", "bottom", "baseline")
    val LAYOUT_MODE_FROM_STRING = oneOf("no_wrap", "wrap")
    val ORIENTATION_FROM_STRING = oneOf("vertical", "horizontal", "overlap")
}
