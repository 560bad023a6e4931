package app.color2

/** The guide overlay the paint screen shows; None shows none. */
enum class GuideType {
    None, ColorFilling, RepeatHint, HintArea, NotSelectColor, FirstSelectColor,
    ColorGroup, ColorGroupFinish, UseTips, GuideFilling, LongPress, LongPressFinish,
}
