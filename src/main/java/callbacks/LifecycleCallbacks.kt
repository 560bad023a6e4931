/*
 * A single listener takes all of a painting view's events. ColorView reports load results after
 * decoding, gesture begin and end on every touch, and onScaleChanged with whether the zoom is
 * above 1.
 */
package callbacks

/** What a painting view reports: its loading, gestures and taps, and its progress range. */
interface LifecycleCallbacks {
    fun onStarted()
    fun onCompleted()
    fun onCancelled()
    fun onCountChanged(count: Int)
    fun onEnabledChanged(enabled: Boolean)
    fun onRangeChanged(start: Int, end: Int, total: Int)
    fun onLoadSuccess()
    fun onLoadFailed()
    fun onCanvasTap()
    fun onGestureBegin()
    fun onGestureEnd()
    fun onLongPress(id: Int)
    fun onScaleChanged(v: Boolean)
    fun onRegionClick(id: Int, x: Int, y: Int)
}
