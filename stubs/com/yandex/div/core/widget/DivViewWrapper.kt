// Stand-in for DivKit's wrapper around a div's view (DivKit is not built here).
package com.yandex.div.core.widget

import android.content.Context
import android.widget.FrameLayout

open class DivViewWrapper(context: Context) : FrameLayout(context)
