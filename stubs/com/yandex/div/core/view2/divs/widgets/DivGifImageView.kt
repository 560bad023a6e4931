// Stand-in for DivKit's GIF image widget (DivKit is not built here): an ImageView that keeps its content gravity.
package com.yandex.div.core.view2.divs.widgets

import android.content.Context
import android.view.Gravity
import android.widget.ImageView

open class DivGifImageView(context: Context) : ImageView(context) {
    var gravity: Int = Gravity.CENTER
        private set

    fun setGravity(gravity: Int) {
        if (this.gravity == gravity) return
        this.gravity = gravity
        invalidate()
    }
}
