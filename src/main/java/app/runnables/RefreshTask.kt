/*
 * For kind 18, target must be a FrameRenderer or the cast throws; for any other kind, run does
 * nothing.
 */
package app.runnables

import render.frame.FrameRenderer

/**
 * Work posted for another object; kind picks what runs. Kind 18 moves the time-lapse renderer on to
 * its next batch of cells.
 */
class RefreshTask(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            18 -> (target as FrameRenderer).advanceFrames()
        }
    }
}
