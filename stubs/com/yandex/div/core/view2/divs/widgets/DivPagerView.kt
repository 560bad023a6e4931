// Stand-in for DivKit's pager widget (DivKit is not served): a frame holding the pager's view.
package com.yandex.div.core.view2.divs.widgets

import android.content.Context
import android.widget.FrameLayout

open class DivPagerView(context: Context) : FrameLayout(context)
