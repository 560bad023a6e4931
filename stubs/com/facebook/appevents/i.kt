// Stand-in for an R8-merged DivKit view helper that the code names com.facebook.appevents.i (not served).
package com.facebook.appevents

import android.view.View
import database.DatabaseHandle
import com.yandex.div.core.view2.divs.widgets.DivPagerView

object i {
    /** The pager's inner view. */
    @JvmStatic
    fun y(view: DivPagerView): View? = view.getChildAt(0)

    /** Ends the handle's open transaction. */
    @JvmStatic
    fun i(handle: DatabaseHandle) = handle.sqliteDatabase.endTransaction()

    /** Closes the handle's database. */
    @JvmStatic
    fun e(handle: DatabaseHandle) = handle.sqliteDatabase.close()
}
