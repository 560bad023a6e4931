package app.share

import app.color3.ColorFileCache
import app.color3.ColorSession

/** The loaded session (fill replay) of the finished picture the share sheet works on. */
object ColorSessionHolder {
    var current: ColorSession? = null

    /** Keeps current when it is paintId's, else reads paintId's from its files (null when they are missing). */
    fun load(paintId: String): ColorSession? {
        if (current?.id != paintId) current = ColorFileCache.loadSession(paintId)
        return current
    }
}
