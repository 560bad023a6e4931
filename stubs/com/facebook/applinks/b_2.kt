// Stand-in for an R8-merged DivKit view-extension helper that the code names com.facebook.applinks.b_2 (DivKit is not served).
package com.facebook.applinks

import android.graphics.Typeface
import android.util.DisplayMetrics
import android.util.TypedValue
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
}
