// Stand-in for DivKit's layout params (DivKit is not built here): grid column and row spans with a default of 1.
package com.yandex.div.internal.widget

import android.view.ViewGroup

class DivLayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    class Span(val defaultValue: Any) {
        var value: Number = defaultValue as Number
    }

    @JvmField val e = Span(1)
    @JvmField val f = Span(1)

    /** Column span. */
    fun a(): Int = e.value.toInt()

    /** Row span. */
    fun c(): Int = f.value.toInt()
}
