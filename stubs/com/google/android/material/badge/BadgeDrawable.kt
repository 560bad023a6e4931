// Stand-in for Material Components' BadgeDrawable (Material Components is not in the build): a drawable
// anchored to a view, with the count text c2/BadgeDrawable.kt measures into it.
package com.google.android.material.badge

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout

open class BadgeDrawable : Drawable() {
    /** The count text, its paint, its measured bounds and half extents. */
    class TextState {
        var text: String = ""
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val bounds = Rect()
        var textX = 0f
        var textY = 0f
    }

    val textState by lazy { TextState() }

    var anchor: View? = null
        private set

    fun updateAnchor(anchorView: View, parent: FrameLayout?) {
        anchor = anchorView
        invalidateSelf()
    }

    /**
     * Draws nothing, unlike Material's BadgeDrawable, which paints the badge shape and its count
     * text.
     */
    override fun draw(canvas: Canvas) {}

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
