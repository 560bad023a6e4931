/*
 * A singleton share action whose toString is SaveImage, without the Action suffix.
 */
package app.color

/**
 * Shared action; any SaveImageAction equals it.
 */
data object SaveImageAction : ShareAction(10) {
    override fun toString() = "SaveImage"
}
