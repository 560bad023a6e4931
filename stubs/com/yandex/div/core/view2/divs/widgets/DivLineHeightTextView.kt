// Stand-in for DivKit's text widget (DivKit is not built here): an ellipsizing TextView with adaptive max lines.
package com.yandex.div.core.view2.divs.widgets

import android.content.Context
import com.yandex.div.internal.widget.EllipsizedTextView
import textlines.MaxLinesAdapter

open class DivLineHeightTextView(context: Context) : EllipsizedTextView(context) {
    private var adaptiveMaxLines: MaxLinesAdapter? = null

    fun `getAdaptiveMaxLines$div_release`(): MaxLinesAdapter? = adaptiveMaxLines

    fun `setAdaptiveMaxLines$div_release`(adapter: MaxLinesAdapter?) {
        adaptiveMaxLines = adapter
    }
}
