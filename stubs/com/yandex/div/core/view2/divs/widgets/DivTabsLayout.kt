// Stand-in for DivKit's tabs widget (DivKit is not built here): a vertical layout whose first child holds the tab titles.
package com.yandex.div.core.view2.divs.widgets

import android.content.Context
import android.widget.LinearLayout

open class DivTabsLayout(context: Context) : LinearLayout(context) {
    val titleLayout = LinearLayout(context)

    init {
        orientation = VERTICAL
        addView(titleLayout)
    }
}
