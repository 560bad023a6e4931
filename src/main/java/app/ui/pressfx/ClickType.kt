package app.ui.pressfx

/** The click handling that Modifier.applyClickEffect adds. */
enum class ClickType { Click, ClickableWithTimeout, PressedScale, FlickBack }
