// Stand-in for an R8-merged DivKit view-extension helper that the code names com.facebook.applinks.b_2 (DivKit is not served).
package com.facebook.applinks

import android.graphics.Typeface
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import divmodel.HorizontalAlignment
import divmodel.VerticalAlignment
import divdata.DivSizeUnit
import divdata.DivTextStyle
import expression.ExpressionResolver
import fonts.TypefaceProvider
import kotlin.math.roundToInt

object b_2 {
    /** The activity-scoped value the app clears when its activity goes. */
    @JvmField var b: Any? = null

    /** dp to px; null is 0. */
    @JvmStatic
    fun F(value: Long?, metrics: DisplayMetrics): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (value ?: 0L).toFloat(), metrics).roundToInt()

    /** dp to px, unrounded. */
    @JvmStatic
    fun H(value: Int, metrics: DisplayMetrics): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), metrics)

    /** sp to px; null is 0. */
    @JvmStatic
    fun l0(value: Long?, metrics: DisplayMetrics): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (value ?: 0L).toFloat(), metrics).roundToInt()

    @JvmStatic
    fun U(fontWeight: Any?, provider: TypefaceProvider): Typeface = provider.typefaceFor(fontWeight)

    /** A dimension in px. */
    @JvmStatic
    fun u0(dimension: DivTextStyle.Dimension, metrics: DisplayMetrics, resolver: ExpressionResolver): Float {
        val value = dimension.value.evaluate(resolver).toFloat()
        return when (dimension.unit.evaluate(resolver)) {
            DivSizeUnit.DP -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics)
            DivSizeUnit.SP -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, metrics)
            DivSizeUnit.PX -> value
        }
    }
    /** Gravity for a div's alignments; a missing one is start/top. */
    @JvmStatic
    fun J(horizontal: HorizontalAlignment?, vertical: VerticalAlignment?): Int {
        val h = when (horizontal) {
            HorizontalAlignment.LEFT -> Gravity.LEFT
            HorizontalAlignment.CENTER -> Gravity.CENTER_HORIZONTAL
            HorizontalAlignment.RIGHT -> Gravity.RIGHT
            HorizontalAlignment.END -> Gravity.END
            HorizontalAlignment.START, null -> Gravity.START
        }
        val v = when (vertical) {
            VerticalAlignment.CENTER -> Gravity.CENTER_VERTICAL
            VerticalAlignment.BOTTOM -> Gravity.BOTTOM
            VerticalAlignment.TOP, VerticalAlignment.BASELINE, null -> Gravity.TOP
        }
        return h or v
    }

    /** A size in the unit, in px. */
    @JvmStatic
    fun D0(value: Long, metrics: DisplayMetrics, unit: DivSizeUnit): Int = when (unit) {
        DivSizeUnit.DP -> F(value, metrics)
        DivSizeUnit.SP -> l0(value, metrics)
        DivSizeUnit.PX -> value.toInt()
    }

    /** Minimum line height of a text view; null clears it. */
    @JvmStatic
    fun l(view: TextView, lineHeight: Long?, unit: DivSizeUnit) {
        val px = if (lineHeight == null) 0 else D0(lineHeight, view.resources.displayMetrics, unit)
        view.setLineSpacing(0f, 1f)
        if (px > 0) view.setLineSpacing((px - view.paint.getFontMetricsInt(null)).toFloat(), 1f)
    }

    /** dp to px as a float. */
    @JvmStatic
    fun H(value: Number, metrics: DisplayMetrics): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), metrics)

    /** Text size in the unit. */
    @JvmStatic
    fun h(view: TextView, size: Int, unit: DivSizeUnit) {
        val typedUnit = when (unit) {
            DivSizeUnit.DP -> TypedValue.COMPLEX_UNIT_DIP
            DivSizeUnit.SP -> TypedValue.COMPLEX_UNIT_SP
            DivSizeUnit.PX -> TypedValue.COMPLEX_UNIT_PX
        }
        view.setTextSize(typedUnit, size.toFloat())
    }

    /** Letter spacing given in px for a text of [size]. */
    @JvmStatic
    fun k(view: TextView, letterSpacing: Double, size: Int) {
        view.letterSpacing = if (size == 0) 0f else (letterSpacing / size).toFloat()
    }
}
