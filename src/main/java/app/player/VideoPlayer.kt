/*
 * Runs its own thread, which owns an EGL context and draws into an encoder's input surface.
 * Callers change state only through the signalling setters. The loop waits until it must exit,
 * stop, or draw. Drawing needs prepare, play and a positive size, plus a requested frame or
 * continuous mode. stopRender gives a started renderer one onStop and keeps the thread alive for a
 * later play; quit ends the loop and releases everything.
 */
package app.player

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.view.Surface
import render.frame.FrameRenderer

/**
 * The render thread of a recording: an EGL context on the video encoder's input surface. Each
 * requested frame (or every frame, in continuous mode) is drawn by the renderer, stamped by the
 * frame rate and handed to the encoder; after each frame the renderer may end the stream.
 */
class VideoPlayer(
    private var surface: Surface,
    private val renderer: FrameRenderer,
    autoStart: Boolean,
) : Thread("VideoPlayer") {
    private val lock = Object()
    var frameRate = 30
    private var renderMode = 0
    /**
     * autoStart only sets the initial playing state, so the thread still waits for prepare and a
     * size.
     */
    private var playing = autoStart
    private var prepared = false
    private var started = false
    private var stopRequested = false
    private var exit = false
    private var surfaceChanged = true
    private var sizeChanged = false
    /**
     * Starts true, so the first frame needs no requestRender once the other conditions hold.
     */
    private var renderRequested = true
    private var width = 0
    private var height = 0
    private var frameIndex = 0L

    /** 0 draws when a frame is requested, 1 draws continuously at [frameRate]. */
    fun setRenderMode(mode: Int) = signal { renderMode = mode }

    /** The surface is ready: the renderer starts on the next frame. */
    fun prepare() = signal { prepared = true }

    fun setViewSize(width: Int, height: Int) = signal {
        this.width = width
        this.height = height
        sizeChanged = true
    }

    fun play() = signal {
        playing = true
        renderRequested = true
    }

    /** Binds a new encoder input surface (the next encoder attempt). */
    fun setSurface(surface: Surface) = signal {
        this.surface = surface
        surfaceChanged = true
    }

    fun stopRender() = signal {
        playing = false
        stopRequested = true
    }

    fun quit() = signal { exit = true }

    /**
     * All changes pass through this one lock, and notifyAll wakes the render thread waiting on it
     * so it rechecks its conditions.
     */
    private fun signal(change: () -> Unit) = synchronized(lock) {
        change()
        lock.notifyAll()
    }

    override fun run() {
        val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) return
        val attributes = intArrayOf(
            EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE,
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0)
        // With no matching config the slot stays null, and the thread ends before any context
        // exists.
        val config = configs[0] ?: return
        val context = EGL14.eglCreateContext(
            display, config, EGL14.EGL_NO_CONTEXT, intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0,
        )
        var eglSurface: EGLSurface = EGL14.EGL_NO_SURFACE
        try {
            while (true) {
                var stop = false
                var resize = false
                synchronized(lock) {
                    while (true) {
                        // A return inside synchronized still runs the finally block below.
                        if (exit) return
                        if (stopRequested) {
                            stopRequested = false
                            stop = true
                            break
                        }
                        // In continuous mode no request is needed, so the loop keeps drawing
                        // without waiting while the other conditions hold.
                        if (prepared && playing && width > 0 && height > 0 && (renderRequested || renderMode == 1)) {
                            renderRequested = false
                            resize = sizeChanged
                            sizeChanged = false
                            break
                        }
                        lock.wait()
                    }
                }
                if (stop) {
                    // A stop that arrives before the first frame reaches no renderer callback.
                    if (started) renderer.onStop()
                    continue
                }
                // The EGL surface is created lazily and recreated after setSurface; a new surface
                // counts as a resize, so the renderer gets the size again.
                if (eglSurface == EGL14.EGL_NO_SURFACE || surfaceChanged) {
                    if (eglSurface != EGL14.EGL_NO_SURFACE) EGL14.eglDestroySurface(display, eglSurface)
                    eglSurface = EGL14.eglCreateWindowSurface(display, config, surface, intArrayOf(EGL14.EGL_NONE), 0)
                    surfaceChanged = false
                    resize = true
                }
                EGL14.eglMakeCurrent(display, eglSurface, eglSurface, context)
                if (!started) {
                    started = true
                    renderer.onStart()
                }
                if (resize) renderer.onSizeChanged(width, height)
                renderer.onDrawn()
                // The encoder takes each frame at its place in a stream of frameRate frames per second.
                EGLExt.eglPresentationTimeANDROID(display, eglSurface, frameIndex * 1_000_000_000L / frameRate)
                // At 30 fps, index 3 was stamped 3 × 1,000,000,000 / 30 = 100,000,000 ns. The
                // first frame is at 0, and the index is never reset, so times keep rising across
                // stop and play.
                frameIndex++
                EGL14.eglSwapBuffers(display, eglSurface)
                renderer.signalEnd()
                // Paces continuous mode by sleeping on top of the draw time: 1000 / 30 = 33 ms
                // with integer division.
                if (renderMode == 1) sleep(1000L / frameRate)
            }
        } finally {
            // Runs on exit and on exceptions; onRelease is called only if onStart ran.
            if (started) renderer.onRelease()
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            if (eglSurface != EGL14.EGL_NO_SURFACE) EGL14.eglDestroySurface(display, eglSurface)
            EGL14.eglDestroyContext(display, context)
            EGL14.eglTerminate(display)
        }
    }

    companion object {
        /**
         * The recordable attribute is requested so that the chosen config can render into a video
         * encoder's surface.
         */
        private const val EGL_RECORDABLE_ANDROID = 0x3142

        /** Asks [player] for one more frame. */
        fun requestRender(player: VideoPlayer) = player.signal { player.renderRequested = true }
    }
}
