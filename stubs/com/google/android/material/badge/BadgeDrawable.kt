// Stand-in for Material Components' BadgeDrawable (Material Components is not in the build): a drawable
// anchored to a view.
package com.google.android.material.badge

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout

open class BadgeDrawable : Drawable() {
    var anchor: View? = null
        private set

    fun updateAnchor(anchorView: View, parent: FrameLayout?) {
        anchor = anchorView
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {}

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
