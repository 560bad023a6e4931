/*
 * Holds a width and height, mostly taken from a width MeasureSpec, and draws icons centred
 * vertically in that height, optionally with a material BadgeDrawable showing a count on top.
 * drawBadge fills the badge's textState with the count text and its half-width and half-height
 * offsets, invalidates the badge and draws it after the icon at the same centre. typeCode maps a
 * few height values to codes and gives 0 for all others; for example, a height of 2 gives 10.
 */
package c2

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

class BadgeDrawable {

    @JvmField
    var width: Int = 0
    @JvmField
    var height: Int = 32768

    constructor(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    constructor()

    /**
     * The variant argument is ignored: width stays 0 and only height is cleared.
     */
    constructor(variant: Int) {
        height = 0
    }

    fun measure(widthMeasureSpec: Int) {
        val mode = View.MeasureSpec.getMode(widthMeasureSpec)
        // For example, EXACTLY 48 gives 48 by 48, and AT_MOST 48 gives width 0 and height 48;
        // UNSPECIFIED restores the defaults.
        when (mode) {
            View.MeasureSpec.UNSPECIFIED -> {
                width = 0
                height = 32768
            }
            View.MeasureSpec.EXACTLY -> {
                val size = View.MeasureSpec.getSize(widthMeasureSpec)
                width = size
                height = size
            }
            View.MeasureSpec.AT_MOST -> {
                val size = View.MeasureSpec.getSize(widthMeasureSpec)
                width = 0
                height = size
            }
        }
    }

    fun typeCode(): Int {
        return when (height) {
            0x00000002 -> 10
            0x00000005 -> 11
            0x0000001d -> 12
            0x0000002a -> 16
            0x00000016 -> 1073741824
            0x00000017 -> 15
            else -> 0
        }
    }

    fun drawBadge(
        canvas: Canvas,
        centerX: Int,
        drawable: Drawable?,
        count: Int,
        badge: com.google.android.material.badge.BadgeDrawable?
    ) {
        drawIcon(canvas, drawable, centerX)
        if (badge == null) {
            return
        }
        val str = count.toString()
        with(
            badge.textState
        ) {
            text = str
            paint.getTextBounds(str, 0, str.length, this.bounds)
            textX = paint.measureText(text) / 2f
            textY = bounds.height() / 2f
        }
        badge.invalidateSelf()
        drawIcon(canvas, badge, centerX)
    }

    fun drawIcon(
        canvas: Canvas,
        drawable: Drawable?,
        centerX: Int
    ) {
        if (drawable == null) return
        val halfIconWidth = drawable.intrinsicWidth / 0x00000002

        // Integer halves drop odd pixels: a height of 48 and an icon 25 high give top 12 and
        // bottom 36, so the icon gets 24 rows.
        val iconTop = height / 0x00000002 - drawable.intrinsicHeight / 0x00000002
        val iconBottom = height / 0x00000002 + drawable.intrinsicHeight / 0x00000002

        drawable.setBounds(
            centerX - halfIconWidth,
            iconTop,
            centerX + halfIconWidth,
            iconBottom
        )
        drawable.draw(canvas)
    }

    /**
     * Uses the same vertical centring as drawIcon, but stretches the icon across leftX to rightX
     * instead of using its intrinsic width.
     */
    fun drawIconInRange(canvas: Canvas, drawable: Drawable?, leftX: Int, rightX: Int) {
        if (drawable == null) return

        val iconTop = height / 0x00000002 - drawable.intrinsicHeight / 0x00000002
        val iconBottom = height / 0x00000002 + drawable.intrinsicHeight / 0x00000002

        drawable.setBounds(
            leftX,
            iconTop,
            rightX,
            iconBottom
        )
        drawable.draw(canvas)
    }
}
