/*
 * A singleton save state whose toString is Saving, not its type name.
 */
package app.color

/**
 * Shared save state; any SaveStateSaving equals it.
 */
data object SaveStateSaving : SaveStateBase() {
    override fun toString() = "Saving"
}
