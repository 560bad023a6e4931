// Stand-in for DivKit's linear container widget (DivKit is not built here): a LinearLayout with its divider margins.
package com.yandex.div.core.view2.divs.widgets

import android.content.Context
import android.widget.LinearLayout

open class DivLinearLayout(context: Context) : LinearLayout(context) {
    /** Divider margins in px: top, bottom, left, right. */
    @JvmField var o = 0
    @JvmField var p = 0
    @JvmField var q = 0
    @JvmField var r = 0
}
