// Stand-in for DivKit's select widget (DivKit is not built here): a TextView holding its value updater.
package com.yandex.div.core.view2.divs.widgets

import android.content.Context
import android.widget.TextView

open class DivSelectView(context: Context) : TextView(context) {
    var valueUpdater: ((String) -> Unit)? = null
        private set

    fun setValueUpdater(updater: (String) -> Unit) {
        valueUpdater = updater
    }
}
