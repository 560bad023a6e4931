// Stand-in for an SDK count-badge drawable (R8-renamed; the SDK is not available here), named as
// c2/BadgeDrawable.kt names it: the text it draws, its paint, measured bounds and half extents.
package lk

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class BadgeDrawable : Drawable() {
    class TextState {
        var text: String = ""
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val bounds = Rect()
        var textX = 0f
        var textY = 0f
    }

    val textState = TextState()

    /** Draws the text centred in the drawable's bounds. */
    override fun draw(canvas: Canvas) {
        val area = getBounds()
        canvas.drawText(textState.text, area.exactCenterX() - textState.textX, area.exactCenterY() + textState.textY, textState.paint)
    }

    override fun setAlpha(alpha: Int) {
        textState.paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textState.paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
