/*
 * A singleton share action whose toString is ShareImage, without the Action suffix.
 */
package app.color

/**
 * Shared action; any ShareImageAction equals it.
 */
data object ShareImageAction : ShareAction(10) {
    override fun toString() = "ShareImage"
}
