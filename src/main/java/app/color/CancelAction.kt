/*
 * A singleton share action whose toString is Cancel, without the Action suffix.
 */
package app.color

/**
 * Shared action; any CancelAction equals it.
 */
data object CancelAction : ShareAction(10) {
    override fun toString() = "Cancel"
}
