/*
 * Keeps the capture size, which onDestroyed zeroes. readback blocks the calling GL thread until
 * all queued GL commands have finished.
 */
package app.gl

import android.opengl.GLES20
import app.mosaic.RenderCallback

/** The size a capture is read back at; before reading, the drawn frame is waited for. */
internal class PixelReadback(val callback: RenderCallback) {
    var width = 0
    var height = 0

    fun readback() {
        GLES20.glFinish()
    }

    fun onFindAttrs() {}

    fun onDestroyed() {
        width = 0
        height = 0
    }
}
