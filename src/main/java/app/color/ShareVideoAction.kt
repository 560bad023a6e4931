/*
 * A singleton share action whose toString is ShareVideo, without the Action suffix.
 */
package app.color

/**
 * Shared action; any ShareVideoAction equals it.
 */
data object ShareVideoAction : ShareAction(10) {
    override fun toString() = "ShareVideo"
}
