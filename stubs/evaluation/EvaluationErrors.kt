// Stand-in for DivKit's expression evaluation errors (renamed by the decompiler; DivKit is not served).
package evaluation

object EvaluationErrors {
    /**
     * This throws IllegalArgumentException, but DivKit raises its EvaluableException with the same
     * message.
     */
    @JvmStatic
    fun fail(expression: String, reason: String, cause: Exception?): Nothing =
        throw IllegalArgumentException("Failed to evaluate [$expression]. $reason", cause)
}
