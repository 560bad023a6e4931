/*
 * A singleton share action whose toString is SaveVideo, without the Action suffix.
 */
package app.color

/**
 * Shared action; any SaveVideoAction equals it.
 */
data object SaveVideoAction : ShareAction(10) {
    override fun toString() = "SaveVideo"
}
