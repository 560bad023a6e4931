// Stand-in for DivKit's deferred radial text gradient (renamed in the tree): once laid out, the text gets its
// radial gradient. [styler] is the text binder (app.view.ViewStyler) that asked.
package textbinding

import android.view.View
import android.widget.TextView
import com.facebook.appevents.i
import com.moloco.sdk.internal.publisher.nativead.l
import com.moloco.sdk.internal.publisher.s_2

class RadialGradientLayoutListener(
    val view: TextView,
    val radius: l,
    val centerX: l,
    val centerY: l,
    val colors: List<Int>,
    val styler: Any,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        v.removeOnLayoutChangeListener(this)
        view.paint.shader = s_2.n(radius, centerX, centerY, colors.toIntArray(), i.textWidth(view), view.height - view.paddingBottom - view.paddingTop)
        view.invalidate()
    }
}
