/*
 * Runs one of three deferred jobs picked by mode, casting the four untyped constructor slots to
 * the types that job needs. Mode 0 resolves the palette pixel at a point and posts it to the
 * ColorView as a long-press event. Mode 1 hands a list of actions to an ActionHandler, tagged as a
 * double click. Any other mode rebinds a child view inside a Div2View. The slot values must match
 * the mode, or the casts throw ClassCastException.
 */
package app.dispatch

import actions.ActionHandler
import android.graphics.Bitmap
import android.graphics.Point
import android.util.SparseArray
import android.view.View
import binding.BindingPath
import com.melnelia.color.view.ColorView
import com.yandex.div.core.view2.Div2View
import divitems.DivItem
import divview.DivHost
import mk.ParsingException
import kotlin.jvm.internal.Lambda
import app.util5.AppUtils

/**
 * Extends Lambda with arity 0, so an instance can be passed wherever a no-argument Kotlin function
 * is expected.
 */
class ActionFunction(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val mode: Int) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                val point = first as Point
                val px = point.x
                val py = point.y
                val layerMap = third as SparseArray<*>
                val srcBitmap = second as Bitmap?
                var result = 0
                if (srcBitmap != null && AppUtils.isPixelInBounds(srcBitmap, px, py)) {
                    result = AppUtils.getPixelInPalette(px, py, srcBitmap, layerMap)
                    // A zero result means the exact point gave no palette entry, so the wider
                    // findClosestPixelInPalette search is tried instead.
                    if (result == 0) {
                        System.currentTimeMillis()
                        result = AppUtils.findClosestPixelInPalette(px, py, 1, srcBitmap, layerMap)
                        System.currentTimeMillis()
                    }
                }
                val view = fourth as ColorView
                // Posting moves delivery onto the view's UI thread. The result stays 0 when the
                // bitmap is null or the point lies outside it, and that 0 is still posted.
                view.post(EventRunnable(view, result, 0))
                Unit
            }
            1 -> {
                val bitmap = second as DivHost
                val parentLayout = third as View
                (first as ActionHandler)
                    .handleActions(bitmap, parentLayout, fourth as List<*>, "double_click")
                Unit
            }
            else ->  {
                val view = first as Div2View
                val child = second as View
                val divBinding = third as DivItem
                val currentContext = fourth as BindingPath
                try {
                    val divBinder = view.`getDiv2Component$div_release`().D()
                    val context = view.`getBindingContext$div_release`()
                    divBinder.b(context, child, divBinding.div, currentContext)
                } catch (e: ParsingException) {
                    // A ParsingException is swallowed only when this check accepts it; any other
                    // one propagates and skips the call below.
                    if (!com.facebook.appevents.g.f(e)) throw e
                }
                // This runs after the bind whether it succeeded or its exception was swallowed.
                view.`getDiv2Component$div_release`().D().a()
                Unit
            }
        }
    }
}
