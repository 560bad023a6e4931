// Stand-in for an R8-merged DivKit view helper that the code names com.facebook.appevents.i (not served).
package com.facebook.appevents

import android.view.View
import com.yandex.div.core.view2.divs.widgets.DivPagerView

object i {
    /** The pager's inner view. */
    @JvmStatic
    fun y(view: DivPagerView): View? = view.getChildAt(0)
}
