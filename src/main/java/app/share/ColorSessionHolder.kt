/*
 * Holds at most one session at a time. load always overwrites current, so a failed load clears the
 * previous session as well as returning null.
 */
package app.share

import app.color3.ColorFileCache
import app.color3.ColorSession

/** The loaded session (fill replay) of the finished picture the share sheet works on. */
object ColorSessionHolder {
    var current: ColorSession? = null

    /** Reads paintId's session from its files (null when they are missing), so fills painted since the last load show. */
    fun load(paintId: String): ColorSession? {
        current = ColorFileCache.loadSession(paintId)
        return current
    }
}
