// Stand-in for DivKit's local variables (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package variables

class LocalVariables(val requestObserver: (String) -> Unit) {
    val variables = HashMap<String, Any?>()
}
