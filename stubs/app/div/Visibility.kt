// Stand-in for DivKit's visibility reader (renamed by the decompiler; DivKit is not in the build): a known name or null.
package app.div

object Visibility {
    val FROM_STRING: (Any) -> Any? = { value -> value.takeIf { it in setOf("visible", "invisible", "gone") } }
}
