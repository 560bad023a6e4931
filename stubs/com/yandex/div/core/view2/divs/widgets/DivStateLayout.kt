// Stand-in for DivKit's state container widget (DivKit is not built here): a frame that reports state changes.
package com.yandex.div.core.view2.divs.widgets

import android.content.Context
import android.widget.FrameLayout
import inputbinding.ValueUpdater

open class DivStateLayout(context: Context) : FrameLayout(context) {
    var valueUpdater: ValueUpdater? = null
        private set

    fun setValueUpdater(updater: ValueUpdater) {
        valueUpdater = updater
    }
}
