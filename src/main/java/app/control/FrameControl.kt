package app.control

/** A frame producer's controls as its renderers and player call them: ask for a new frame, end the current one. */
interface FrameControl {
    fun requestRender()

    fun signalEnd()
}
