package app.animation3

/**
 * One frame of AnimatedFrameDrawable: the drawable resource to decode and how long it shows, in ms.
 */
class FrameRequest(@JvmField val resId: Int, val duration: Int)
