/*
 * A singleton save state whose toString is None, not its type name.
 */
package app.color

/**
 * Shared save state; any SaveStateNone equals it.
 */
data object SaveStateNone : SaveStateBase() {
    override fun toString() = "None"
}
