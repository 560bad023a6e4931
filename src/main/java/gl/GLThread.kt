/*
 * Runs EGL setup, queued events and drawing on one dedicated thread; other threads call the
 * signalling methods, which change state under the lock and wake the loop. Each pass runs the
 * oldest event, or else draws if a sized surface exists and a frame is due, or else waits. A draw
 * makes the EGL surface current, calls the renderer's created, changed and draw callbacks in that
 * order, swaps buffers and tells listener; requestExit ends the loop and releases EGL.
 */
package gl

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLSurface
import android.opengl.GLSurfaceView
import callback.ViewCallback
import com.melnelia.color.view.GLTextureView

/**
 * The render thread of a GLTextureView: an EGL context on the view's SurfaceTexture, queued
 * events, and a frame drawn whenever one is requested (or always, in continuous mode).
 */
class GLThread(private var surface: SurfaceTexture, private val view: GLTextureView) : Thread("GLThread") {
    val lock = Object()
    val eventQueue = ArrayList<Runnable>()
    var listener: ViewCallback? = null
    private var renderer: GLSurfaceView.Renderer? = null
    private var exit = false
    private var hasSurface = false
    private var surfaceChanged = false
    private var sizeChanged = false
    /**
     * Starts true so the first frame is drawn as soon as a sized surface exists.
     */
    private var renderRequested = true
    private var width = 0
    private var height = 0

    fun setRenderer(renderer: GLSurfaceView.Renderer?) {
        this.renderer = renderer
    }

    fun setSurface(surface: SurfaceTexture) = signal { this.surface = surface; surfaceChanged = true }

    fun onSurfaceCreated() = signal { hasSurface = true }

    fun onSurfaceDestroyed() = signal { hasSurface = false }

    /**
     * A resize also requests a frame, so the new size is drawn even in on-demand mode.
     */
    fun onWindowResize(width: Int, height: Int) = signal {
        this.width = width
        this.height = height
        sizeChanged = true
        renderRequested = true
    }

    fun requestRender() = signal { renderRequested = true }

    fun requestExit() = signal { exit = true }

    fun queueEvent(event: Runnable) = signal { eventQueue.add(event) }

    private fun signal(change: () -> Unit) = synchronized(lock) {
        change()
        lock.notifyAll()
    }

    override fun run() {
        val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        // version gets the major number at index 0 and the minor at index 1; failure ends the
        // thread before any context exists.
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) return
        val attributes = intArrayOf(
            EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE,
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0)
        val config = configs[0] ?: return
        val context = EGL14.eglCreateContext(
            display, config, EGL14.EGL_NO_CONTEXT, intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0,
        )
        var eglSurface: EGLSurface = EGL14.EGL_NO_SURFACE
        var created = false
        try {
            while (true) {
                var event: Runnable? = null
                var draw = false
                synchronized(lock) {
                    while (true) {
                        // exit is checked before the queue, so events still queued at exit never
                        // run; returning passes through finally.
                        if (exit) return
                        if (eventQueue.isNotEmpty()) {
                            event = eventQueue.removeAt(0)
                            break
                        }
                        // With no size yet, a requested frame waits: renderRequested stays true
                        // until onWindowResize gives a positive size.
                        if (hasSurface && width > 0 && height > 0 &&
                            (renderRequested || view.renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY)
                        ) {
                            renderRequested = false
                            draw = true
                            break
                        }
                        // Every wakeup rechecks all conditions, so spurious wakeups are harmless.
                        lock.wait()
                    }
                }
                if (event != null) {
                    // Runs outside the lock so signalling threads are not blocked; before the
                    // first frame, no EGL context is current on this thread.
                    event!!.run()
                    continue
                }
                if (!draw) continue
                if (eglSurface == EGL14.EGL_NO_SURFACE || surfaceChanged) {
                    if (eglSurface != EGL14.EGL_NO_SURFACE) EGL14.eglDestroySurface(display, eglSurface)
                    eglSurface = EGL14.eglCreateWindowSurface(display, config, surface, intArrayOf(EGL14.EGL_NONE), 0)
                    surfaceChanged = false
                    // Forcing sizeChanged makes the renderer receive the size again for the new
                    // surface.
                    sizeChanged = true
                }
                EGL14.eglMakeCurrent(display, eglSurface, eglSurface, context)
                if (!created) {
                    created = true
                    renderer?.onSurfaceCreated(null, null)
                }
                if (sizeChanged) {
                    sizeChanged = false
                    // The renderer gets null GL10 and EGLConfig arguments; only width and height
                    // carry values.
                    renderer?.onSurfaceChanged(null, width, height)
                }
                renderer?.onDrawFrame(null)
                EGL14.eglSwapBuffers(display, eglSurface)
                listener?.handle()
            }
        } finally {
            // Also reached when an event or the renderer throws; the context is unbound before the
            // surface, context and display are released.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            if (eglSurface != EGL14.EGL_NO_SURFACE) EGL14.eglDestroySurface(display, eglSurface)
            EGL14.eglDestroyContext(display, context)
            EGL14.eglTerminate(display)
        }
    }
}
