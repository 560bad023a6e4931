/*
 * Drives a GLTextureView's GL render thread from the TextureView surface lifecycle, then forwards
 * each event to the view's external listener if one is set. The first available surface builds and
 * starts a thread, wires in the renderer and frame callback, and drains runnables queued while no
 * thread existed. Later surfaces are handed to the existing thread. Destroying the surface stops
 * the thread and clears glThread, so the next available surface builds a fresh one.
 */
package app.dispatch

import android.graphics.SurfaceTexture
import android.view.TextureView
import com.melnelia.color.view.GLTextureView
import gl.GLThreadBuilder

class SurfaceListener(val view: GLTextureView) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        val textureView = view
        val thread = textureView.glThread
        if (thread == null) {
            val builder = GLThreadBuilder()
            textureView.renderMode
            builder.surface = surface
            builder.view = textureView
            val created = builder.build()
            created.listener = textureView.frameCallback
            created.setRenderer(textureView.renderer)
            created.start()
            textureView.glThread = created
            val viewWidth = textureView.width
            val viewHeight = textureView.height
            // A new thread is sized from the view's own width and height, not from the callback's
            // arguments.
            textureView.glThread?.onSurfaceCreated()
            textureView.glThread?.onWindowResize(viewWidth, viewHeight)
            textureView.glThread?.requestRender()
            if (textureView.glThread != null) {
                // Hand the runnables queued before the thread existed over to it
                for (runnable in textureView.pendingEvents) {
                    val current = textureView.glThread
                    if (current != null && runnable != null) {
                        // Each add happens under the thread's lock, and notifyAll wakes a GL
                        // thread waiting on that lock for work.
                        synchronized(current.lock) {
                            current.eventQueue.add(runnable)
                            (current.lock as java.lang.Object).notifyAll()
                        }
                    }
                }
                // Clearing after the loop keeps these runnables from being handed over a second
                // time on a later surface.
                textureView.pendingEvents.clear()
            }
        } else {
            thread.setSurface(surface)
            textureView.glThread?.onSurfaceCreated()
            textureView.glThread?.onWindowResize(width, height)
            textureView.glThread?.requestRender()
        }
        val listener = textureView.externalListener ?: return
        listener.onSurfaceTextureAvailable(surface, width, height)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        val textureView = view
        val thread = textureView.glThread
        // A thread that has already finished is not told to exit, but glThread is cleared either
        // way.
        if (thread != null && thread.isAlive) {
            thread.onSurfaceDestroyed()
            thread.requestExit()
        }
        textureView.glThread = null
        val listener = textureView.externalListener ?: return true
        listener.onSurfaceTextureDestroyed(surface)
        // Returning true tells TextureView that the SurfaceTexture may be released once this
        // callback returns.
        return true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        val textureView = view
        textureView.glThread?.onWindowResize(width, height)
        textureView.glThread?.requestRender()
        val listener = textureView.externalListener ?: return
        listener.onSurfaceTextureSizeChanged(surface, width, height)
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        val listener = view.externalListener ?: return
        listener.onSurfaceTextureUpdated(surface)
    }
}
