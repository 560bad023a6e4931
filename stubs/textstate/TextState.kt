// Stand-in for an SDK's parsed text (renamed in the tree): its parts, some of them TextRun.
package textstate

class TextState(private val parts: List<Any?>) {
    fun parts(): List<Any?> = parts
}
