/*
 * Turns a captured pixel buffer into an RGB565 bitmap sized to the renderer's width and height,
 * writes it to the path returned by ColorFileCache.moveCapture, and posts a DispatchTask to the UI
 * handler. The task always gets the original path, and gets the saved path only when the write
 * succeeds; a null buffer or any exception leaves it null, but the post still happens.
 */
package app.gl

import android.graphics.Bitmap
import app.color3.ColorFileCache
import app.runnables.DispatchTask
import app.thread.AppThreads
import app.thread.FileUtils
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.IntBuffer

/**
 * Turns the captured RGB565 pixels into a bitmap, saves it and posts the result to the UI thread.
 */
internal class BitmapSaveTask(
    private val renderer: PixelCaptureRenderer,
    private val filePath: String,
    private val buffer: Buffer?,
) {
    fun save() {
        with(renderer) {
            val path = filePath
            var savedPath: String? = null
            buffer?.let { buf ->
                try {
                    val part = ColorFileCache.moveCapture(path)
                    val w = width
                    val h = height
                    val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
                    // An IntBuffer is copied through its backing array, and a ByteBuffer is copied
                    // directly; any other Buffer type copies nothing, so a blank bitmap is saved.
                    when (buf) {
                        is IntBuffer -> bmp.copyPixelsFromBuffer(IntBuffer.wrap(buf.array()))
                        is ByteBuffer -> bmp.copyPixelsFromBuffer(buf)
                    }
                    if (FileUtils.saveBitmap(bmp, part)) savedPath = part
                } catch (_: Throwable) {
                }
            }
            (AppThreads.uiHandler.value as android.os.Handler).post(DispatchTask(this, path, savedPath, 9))
        }
    }
}
