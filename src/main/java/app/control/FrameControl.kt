/*
 * By default notifyStart calls requestRender and stopPreview calls signalEnd, so implementers
 * write only those two methods.
 */
package app.control

import r2.RenderListener

/**
 * A frame producer's controls as its renderers and player call them: ask for a new frame, end the current one.
 * The colour renderer knows them as its RenderListener: new cells start a frame, finished animations end it.
 */
interface FrameControl : RenderListener {
    fun requestRender()

    fun signalEnd()

    override fun notifyStart() = requestRender()

    override fun stopPreview() = signalEnd()
}
