/*
 * Draws with the capture fragment shader as a framebuffer filter, then after each draw reads the
 * frame back as 16-bit RGB565 pixels and hands them to a BitmapSaveTask on the default coroutine
 * scope. The enabled flag gates setup, resizing and drawing. onInit copies the filter's size into
 * readback, and glReadPixels later uses readback's size, so init must run before the first capture
 * for the buffer size to match. Nothing is saved when target or its id is null.
 */
package app.gl

import android.opengl.GLES20
import app.color3.ColorSession
import app.color3.ColorSource
import app.color3.SketchMode
import app.gl2.GlUtils
import app.mosaic.RenderCallback
import app.mosaic.TextureFramebufferFilter
import app.utils.CommonUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder

class PixelCaptureRenderer(callback: RenderCallback) : TextureFramebufferFilter() {

    companion object {
        const val defaultIndex = 0
    }

    var target: ColorSession? = null
    var colorMode = SketchMode.Mono
    var orientation: ColorSource = ColorSource.Unknown
    var recordingPath: String? = null

    var enabled = true
    var isRecording = false
    var isReady = false
    var isFlipped = false

    /**
     * Receives this filter's size in onInit and supplies the dimensions used for the pixel read.
     */
    internal val readback = PixelReadback(callback)
    private val width2 = 1024
    private val height2 = 1024

    init {
        with(this) {
            blendEnabled = true
            blendSrc = GLES20.GL_ONE
            blendDst = GLES20.GL_ONE_MINUS_SRC_ALPHA
            activeTextureUnit = GLES20.GL_TEXTURE5
            format = GLES20.GL_RGB
            clearColor.apply { GlUtils.putColor(this, -1) }
            listener = callback
            loadFragmentShader("render/cap_frag.glsl")
        }
    }

    override fun onInit() {
        if (!enabled) return
        super.onInit()
        with(readback) {
            width = this@PixelCaptureRenderer.width
            height = this@PixelCaptureRenderer.height
        }
    }

    override fun onDestroyed() {
        readback.onDestroyed()
    }

    override fun onAfterDraw() {

        readback.readback()
        // Both flags are cleared after every draw, whether or not the read succeeds.
        isReady = false
        isRecording = false

        System.currentTimeMillis()
        var pixelBuffer: ByteBuffer? = null
        try {
            // Allocates two bytes per pixel because GL_UNSIGNED_SHORT_5_6_5 packs a pixel into 16
            // bits; 1024 by 1024 needs 2,097,152 bytes. If allocation throws, pixelBuffer stays
            // null and the save task skips the bitmap.
            pixelBuffer = ByteBuffer.allocateDirect(readback.width * readback.height * 2)
            pixelBuffer.order(ByteOrder.nativeOrder())
            GLES20.glReadPixels(
                0, 0,
                readback.width, readback.height,
                GLES20.GL_RGB,
                GLES20.GL_UNSIGNED_SHORT_5_6_5,
                pixelBuffer
            )
        } catch (_: Throwable) {
        }
        System.currentTimeMillis()
        target?.id?.let {
            CommonUtils.launchInDefaultScope { BitmapSaveTask(this@PixelCaptureRenderer, it, pixelBuffer).save() }
        }
    }

    override fun findAttributeLocations() {
        super.findAttributeLocations()
        // The sketch type is uploaded when attribute locations are looked up, not on each draw.
        setIntUniform("sketchType", colorMode.value)
        readback.onFindAttrs()

    }

    override fun onOutputSizeChanged(newWidth: Int, newHeight: Int) {
        if (!enabled) return
        super.onOutputSizeChanged(newWidth, newHeight)
    }

    override fun draw() {
        if (!enabled) return
        super.draw()
    }
}
