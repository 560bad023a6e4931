/*
 * Renders with GL for a TextureView on a separate thread. The surface listener set in init drives
 * that thread, and events queued before the thread exists wait in pendingEvents.
 */
package com.melnelia.color.view

import android.content.Context
import android.opengl.GLSurfaceView
import android.view.TextureView
import app.dispatch.SurfaceListener
import callback.ViewCallback
import gl.GLThread

/**
 * A TextureView that renders with OpenGL ES 2 on its own thread, like GLSurfaceView: the thread is
 * started when the surface is there, events queued before that are handed to it then.
 */
open class GLTextureView(context: Context) : TextureView(context) {
    var glThread: GLThread? = null
    var renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
    var renderer: GLSurfaceView.Renderer? = null
    val pendingEvents = ArrayList<Runnable?>()
    var externalListener: SurfaceTextureListener? = null
    var frameCallback: ViewCallback? = null

    init {
        super.setSurfaceTextureListener(SurfaceListener(this))
    }

    /**
     * The base listener stays the internal SurfaceListener; a caller's listener is only stored in
     * externalListener.
     */
    override fun setSurfaceTextureListener(listener: SurfaceTextureListener?) {
        externalListener = listener
    }

    /**
     * Does nothing until the GL thread exists.
     */
    fun requestRender() {
        glThread?.requestRender()
    }

    fun queueEvent(event: Runnable) {
        val thread = glThread
        if (thread == null) pendingEvents.add(event) else thread.queueEvent(event)
    }
}
