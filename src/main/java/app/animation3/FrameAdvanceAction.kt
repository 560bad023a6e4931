/*
 * Waits the drawable's current frame duration, then invokes onFinished with loopEnded, so the
 * callback follows that frame's display time.
 */
package app.animation3

import kotlinx.coroutines.delay

internal class FrameAdvanceAction(private val drawable: AnimatedFrameDrawable, private val loopEnded: Boolean) {
    suspend fun run() {
        val currentFrame = drawable.getCurrentFrame()
        if (currentFrame != null) {
            delay(currentFrame.duration.toLong())
        }
        drawable.onFinished?.invoke(loopEnded)
    }
}
