// Stand-in for DivKit's grid container widget (DivKit is not built here): a frame that keeps its content gravity.
package com.yandex.div.core.view2.divs.widgets

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

open class DivGridLayout(context: Context) : FrameLayout(context) {
    var gravity: Int = Gravity.START or Gravity.TOP
        private set

    fun setGravity(gravity: Int) {
        if (this.gravity == gravity) return
        this.gravity = gravity
        requestLayout()
    }
}
