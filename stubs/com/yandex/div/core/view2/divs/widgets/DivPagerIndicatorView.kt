// Stand-in for DivKit's pager indicator widget (DivKit is not built here).
package com.yandex.div.core.view2.divs.widgets

import android.content.Context
import android.view.View

open class DivPagerIndicatorView(context: Context) : View(context)
