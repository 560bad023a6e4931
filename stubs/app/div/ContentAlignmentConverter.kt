// Stand-in for DivKit's content alignment readers (renamed by the decompiler; DivKit is not in the build): a known name or null.
package app.div

object ContentAlignmentConverter {
    val HORIZONTAL: (Any) -> Any? = { value -> value.takeIf { it in setOf("left", "center", "right", "start", "end", "space-between", "space-around", "space-evenly") } }
    val VERTICAL: (Any) -> Any? = { value -> value.takeIf { it in setOf("top", "center", "bottom", "baseline", "space-between", "space-around", "space-evenly") } }
}
