/*
 * The companion names are aliases, not new values: each is the same enum constant as the guide it
 * points to.
 */
package app.color2

/** The guide overlay the paint screen shows (app/tips/GuideOverlay.kt draws each); None shows none. */
enum class GuideType {
    None, ColorGroup, ColorGroupFinish, UseTips, GuideFilling, LongPress, LongPressFinish;

    /** The names the paint view model and its canvas listener give the same guides. */
    companion object {
        /** Hint asked with no colour picked: the guide to the colour list. */
        val NotSelectColor = ColorGroup
        /**
         * So a check against FirstSelectColor matches ColorGroupFinish, and one against
         * ColorFilling matches GuideFilling.
         */
        val FirstSelectColor = ColorGroupFinish
        /** The hinted region after the zoom. */
        val HintArea = UseTips
        val ColorFilling = GuideFilling
        /** A second hint in the same colour: the repeat-hint text. */
        val RepeatHint = LongPressFinish
    }
}
