/*
 * A singleton share action whose toString is TrySaveVideoHd, without the Action suffix.
 */
package app.color

/**
 * Shared action; any TrySaveVideoHdAction equals it.
 */
data object TrySaveVideoHdAction : ShareAction(10) {
    override fun toString() = "TrySaveVideoHd"
}
