/*
 * Keeps the painting view's pan and zoom in a CanvasMatrix: setSizes must run first so the matrix
 * knows both sizes, scale and pan then change it, and toImagePoint maps a touch back to a picture
 * pixel through the matrix's viewport rectangle.
 */
package com.melnelia.color.view

import android.graphics.Point
import app.mosaic.CanvasMatrix

/**
 * The pan and zoom of a ColorView: transform maps the picture into the view (fitted at scale 1, the
 * origin at the view centre, y up as in GL), scaled between minScale and maxScale.
 */
class ZoomController(private val view: ColorView) {
    /** zoomTarget: the region size, in picture pixels times scale, a zoom to a region aims for. */
    class Settings(val zoomTarget: Float)

    val settings = Settings(60f)
    val minScale = 0.816f
    val maxScale = 15.056f
    @Volatile var isZooming = false
    val transform = CanvasMatrix().apply { scaleMode = 1 }
    val viewWidth get() = transform.viewWidth
    val viewHeight get() = transform.viewHeight
    var imageWidth = 0
    var imageHeight = 0
    val zoomEndRunnable = Runnable {
        isZooming = false
        redraw()
    }

    fun setSizes(viewWidth: Int, viewHeight: Int, imageWidth: Int, imageHeight: Int) {
        this.imageWidth = imageWidth
        this.imageHeight = imageHeight
        transform.viewWidth = viewWidth.toFloat()
        transform.viewHeight = viewHeight.toFloat()
        transform.contentWidth = imageWidth.toFloat()
        transform.contentHeight = imageHeight.toFloat()
        transform.resetMatrices()
        transform.updateMatrices()
    }

    fun scale(factor: Float, pivotX: Float, pivotY: Float) {
        val current = transform.getMatrixScaleX()
        // The result, not the factor, is clamped: at scale 14 a factor of 1.2 asks for 16.8, is
        // held to 15.056, and the matrix is scaled by about 1.075.
        val target = (current * factor).coerceIn(minScale, maxScale)
        transform.scaleAbout(target / current, target / current, pivotX, pivotY)
    }

    /**
     * dy is negated because the transform's y axis points up while touch y grows downward.
     */
    fun pan(dx: Float, dy: Float) = transform.translate(dx, -dy)

    /** The picture pixel under view point (x, y); (-1, -1) when the point is off the picture. */
    fun toImagePoint(x: Float, y: Float): Point {
        val rect = transform.viewportRect
        if (imageWidth <= 0 || rect.width() <= 0f || !rect.contains(x, y)) return Point(-1, -1)
        // With a viewport 200 wide starting at x = 0 and a 100-pixel picture, x = 150 gives column
        // 75; coerceIn keeps rounding inside the picture.
        return Point(
            ((x - rect.left) / rect.width() * imageWidth).toInt().coerceIn(0, imageWidth - 1),
            ((y - rect.top) / rect.height() * imageHeight).toInt().coerceIn(0, imageHeight - 1),
        )
    }

    fun redraw() = view.refresh()
}
