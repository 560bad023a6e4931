// Stand-in for DivKit's input widget (DivKit is not built here): an EditText with its watcher and actions.
package com.yandex.div.core.view2.divs.widgets

import android.content.Context
import android.text.TextWatcher
import android.widget.EditText

open class DivInputView(context: Context) : EditText(context) {
    var q: TextWatcher? = null
    val p: MutableList<Any?> = ArrayList()

    /** The platform background the input started with (its native look). */
    private val nativeBackground = background?.mutate()

    fun `getNativeBackground$div_release`(): android.graphics.drawable.Drawable? = nativeBackground
}
