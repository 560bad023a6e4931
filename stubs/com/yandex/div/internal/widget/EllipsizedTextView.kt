// Stand-in for DivKit's ellipsizing text view (DivKit is not built here): a TextView with its ellipsis text.
package com.yandex.div.internal.widget

import android.content.Context
import android.widget.TextView

open class EllipsizedTextView(context: Context) : TextView(context) {
    var ellipsis: CharSequence = "\u2026"
        private set

    fun setEllipsis(value: CharSequence) {
        if (ellipsis == value) return
        ellipsis = value
        requestLayout()
    }
}
