// Stand-in for DivKit's animation interpolator kinds (obfuscated root kept; DivKit is not in the build).
package zk

enum class InterpolatorType(val value: String) {
    LINEAR("linear"), EASE("ease"), EASE_IN("ease_in"), EASE_OUT("ease_out"), EASE_IN_OUT("ease_in_out"), SPRING("spring");

    companion object {
        /** Reads a kind from its JSON name; null for an unknown one. */
        val DEFAULT: (Any) -> Any? = { name -> entries.firstOrNull { it.value == name } }
    }
}
