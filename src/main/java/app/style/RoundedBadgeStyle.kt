/*
 * Badge style with a rounded background, 20sp text and fixed opaque colors. Sizes are converted
 * from dp or sp to pixels with the current display metrics, so they scale with density and font
 * scale.
 */
package app.style

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import app.badge.BadgeStyle

class RoundedBadgeStyle(margin: Int) : BadgeStyle(margin) {
    override fun createBadgeBackground(context: Context): GradientDrawable {
        // 用代码创建圆角背景
        val drawable = GradientDrawable()
        // The ARGB literal does not fit in Int, so Kotlin types it as Long. toInt keeps its 32
        // bits, giving the negative Int that setColor expects.
        drawable.setColor(0xFFFFCF9E.toInt())
        // The 10dp radius becomes pixels by density, for example 10 × 3 = 30 px on a 3x screen.
        drawable.cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            context.resources.displayMetrics
        )
        return drawable
    }

    override fun getTextSize(context: Context): Float {
        // Converts sp using scaled density, for example 20 × 2 = 40 px at density 2 with font
        // scale 1.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            20f,
            context.resources.displayMetrics
        )
    }

    override fun getTextColor(context: Context): Int {
        return 0xFFAD5E33.toInt()
    }
}
