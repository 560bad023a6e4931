/*
 * A singleton save state whose toString is SaveFailed, not its type name.
 */
package app.color

/**
 * Shared save state; any SaveStateFailed equals it.
 */
data object SaveStateFailed : SaveStateBase() {
    override fun toString() = "SaveFailed"
}
