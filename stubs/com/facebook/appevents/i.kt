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

    /** Laid out at least once. */
    @JvmStatic
    fun v(view: View): Boolean = androidx.core.view.ViewCompat.isLaidOut(view)

    /** A linear gradient at [angle] degrees across a [width] x [height] box. */
    @JvmStatic
    fun f(angle: Long, colors: IntArray, width: Int, height: Int): android.graphics.Shader {
        val radians = Math.toRadians(angle.toDouble())
        val halfW = width / 2f
        val halfH = height / 2f
        val dx = (Math.cos(radians) * halfW).toFloat()
        val dy = (Math.sin(radians) * halfH).toFloat()
        return android.graphics.LinearGradient(halfW - dx, halfH + dy, halfW + dx, halfH - dy, colors, null, android.graphics.Shader.TileMode.CLAMP)
    }

    /** The narrower of the text view's content width and its drawn text. */
    @JvmStatic
    fun textWidth(view: android.widget.TextView): Int =
        minOf(view.width - view.paddingRight - view.paddingLeft, view.paint.measureText(view.text.toString()).toInt())
}
