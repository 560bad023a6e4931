/*
 * Collects a surface, a frame source and a start flag, then builds the player from them.
 */
package app.video.player

import android.view.Surface
import app.player.VideoPlayer
import render.frame.FrameRenderer

/** Builds the render thread of a recording on the video encoder's input [surface]. */
class VideoPlayerBuilder {
    var surface: Surface? = null
    var frameSource: FrameRenderer? = null
    /** The player draws as soon as it is prepared and sized, without waiting for play(). */
    var autoStart = false

    /**
     * Both surface and frameSource must be set first; otherwise this throws NullPointerException.
     */
    fun build(): VideoPlayer = VideoPlayer(surface!!, frameSource!!, autoStart)
}
