/*
 * A singleton share action whose toString is TryShareVideoHd, without the Action suffix.
 */
package app.color

/**
 * Shared action; any TryShareVideoHdAction equals it.
 */
data object TryShareVideoHdAction : ShareAction(10) {
    override fun toString() = "TryShareVideoHd"
}
