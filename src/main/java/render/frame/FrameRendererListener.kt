/*
 * restartEncoder is the only hook, and it carries no detail of the failure.
 */
package render.frame

/** Told by [FrameRenderer] when a replay frame fails to load, so the recording restarts its encoder. */
interface FrameRendererListener {
    fun restartEncoder()
}
