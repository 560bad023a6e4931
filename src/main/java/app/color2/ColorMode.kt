package app.color2

/** Where the paint screen stands: its picture loading, loaded, failed, or the picture finished. */
enum class ColorMode { Idle, Loading, Failed, LoadSuccess, ColorFinished }
