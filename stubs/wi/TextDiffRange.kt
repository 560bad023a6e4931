// Stand-in for DivKit's text diff result (obfuscated root kept; DivKit is not in the build).
package wi

data class TextDiffRange(val start: Int, val removedCount: Int, val addedCount: Int)
