/*
 * Writes an incoming number into the start or end of a slider range, then makes the slider view
 * re-measure and redraw.
 */
package app.ui

import com.yandex.div.core.view2.divs.widgets.DivSliderView
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import slider.SliderRange

class SliderValueListener2 constructor(val slider: DivSliderView, val sliderRange: SliderRange, val caseIndex: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
        // Case 0 sets the start; any other index sets the end.
        0 -> {
            // The value goes through Long first, so fractions are dropped: 2.7 becomes 2.0f.
            sliderRange.start = (p1 as Number).toLong().toFloat()
            run {
                val g = slider
                g.requestLayout()
                g.invalidate()
            }
        }
        else -> {
            sliderRange.end = (p1 as Number).toLong().toFloat()
            run {
                val g = slider
                g.requestLayout()
                g.invalidate()
            }
        }
        }
    }
}
