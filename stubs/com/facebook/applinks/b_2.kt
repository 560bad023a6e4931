// Stand-in for an R8-merged DivKit view-extension helper that the code names com.facebook.applinks.b_2 (DivKit is not served).
package com.facebook.applinks

import android.graphics.Typeface
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import divmodel.Border
import divmodel.ConstraintSize
import divmodel.DivBase
import divmodel.DivPaddings
import divmodel.HorizontalAlignment
import divmodel.Size
import divmodel.VerticalAlignment
import divmodel.WrapContentSize
import divdata.DivSizeUnit
import divdata.DivTextStyle
import expression.ExpressionResolver
import divfonts.TypefaceProvider
import nk.Expression
import kotlin.math.roundToInt

/**
 * Unlike DivKit, the weight and min/max size setters here do nothing, and V gives MATCH_PARENT for
 * a fixed size instead of its pixels, so divs with fixed or constrained sizes lay out differently.
 */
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

    /** True when there is no border to draw. */
    @JvmStatic
    fun a0(border: Border?): Boolean = border == null

    /** The view's gravity in its parent from the div's alignments. */
    @JvmStatic
    fun e(view: View, horizontal: HorizontalAlignment?, vertical: VerticalAlignment?) {
        when (val params = view.layoutParams) {
            is FrameLayout.LayoutParams -> params.gravity = J(horizontal, vertical)
            is LinearLayout.LayoutParams -> params.gravity = J(horizontal, vertical)
            else -> return
        }
        view.requestLayout()
    }

    /** A size as a layout parameter: wrap-content or match-parent (the stand-in sizes carry no fixed value). */
    @JvmStatic
    fun V(size: Size, resolver: ExpressionResolver): Int =
        if (size is WrapContentSize) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT

    @JvmStatic
    fun j(view: View, width: Int) {
        val params = view.layoutParams
        if (params != null && params.width != width) {
            params.width = width
            view.requestLayout()
        }
    }

    @JvmStatic
    fun t(view: View, height: Int) {
        val params = view.layoutParams
        if (params != null && params.height != height) {
            params.height = height
            view.requestLayout()
        }
    }

    /** Weight of a match-parent height; the stand-in sizes carry none. */
    @JvmStatic
    fun i(view: View, resolver: ExpressionResolver, div: DivBase) {}

    /** Weight of a match-parent width; the stand-in sizes carry none. */
    @JvmStatic
    fun u(view: View, resolver: ExpressionResolver, div: DivBase) {}

    /** Min width; the stand-in constraint carries no value. */
    @JvmStatic
    fun q(view: View, constraint: ConstraintSize?, resolver: ExpressionResolver) {}

    /** Max width; the stand-in constraint carries no value. */
    @JvmStatic
    fun o(view: View, constraint: ConstraintSize?, resolver: ExpressionResolver) {}

    /** Min height; the stand-in constraint carries no value. */
    @JvmStatic
    fun p(view: View, constraint: ConstraintSize?, resolver: ExpressionResolver) {}

    /** Max height; the stand-in constraint carries no value. */
    @JvmStatic
    fun n(view: View, constraint: ConstraintSize?, resolver: ExpressionResolver) {}

    /** Margins in dp; anything but [DivPaddings] clears them. */
    @JvmStatic
    fun m(view: View, margins: Any?, resolver: ExpressionResolver) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val insets = margins as? DivPaddings
        val metrics = view.resources.displayMetrics
        params.setMargins(
            dp(insets?.left, resolver, metrics), dp(insets?.top, resolver, metrics),
            dp(insets?.right, resolver, metrics), dp(insets?.bottom, resolver, metrics),
        )
        if (insets?.start != null) params.marginStart = dp(insets.start, resolver, metrics)
        if (insets?.end != null) params.marginEnd = dp(insets.end, resolver, metrics)
        view.requestLayout()
    }

    /** Paddings in dp; anything but [DivPaddings] clears them. */
    @JvmStatic
    fun r(view: View, paddings: Any?, resolver: ExpressionResolver) {
        val insets = paddings as? DivPaddings
        val metrics = view.resources.displayMetrics
        val top = dp(insets?.top, resolver, metrics)
        val bottom = dp(insets?.bottom, resolver, metrics)
        if (insets?.start != null || insets?.end != null) {
            view.setPaddingRelative(
                dp(insets.start ?: insets.left, resolver, metrics), top,
                dp(insets.end ?: insets.right, resolver, metrics), bottom,
            )
        } else {
            view.setPadding(dp(insets?.left, resolver, metrics), top, dp(insets?.right, resolver, metrics), bottom)
        }
    }

    /** Rotation in degrees about the view's centre; none is 0. */
    @JvmStatic
    fun s(view: View, transform: DivBase.Transform?, resolver: ExpressionResolver) {
        // DivKit also sets the pivot from the transform; here the view keeps its own pivot, which
        // is its centre unless set elsewhere.
        view.rotation = (transform?.rotation?.evaluate(resolver) as Number?)?.toFloat() ?: 0f
    }

    private fun dp(value: Expression?, resolver: ExpressionResolver, metrics: DisplayMetrics): Int =
        F((value?.evaluate(resolver) as Number?)?.toLong(), metrics)
}
