// Stand-in for DivKit's slider widget (DivKit is not built here).
package com.yandex.div.core.view2.divs.widgets

import android.content.Context
import android.view.View

open class DivSliderView(context: Context) : View(context)
