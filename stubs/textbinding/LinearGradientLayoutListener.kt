// Stand-in for DivKit's deferred text gradient (renamed in the tree): once laid out, the text gets its linear
// gradient. [styler] is the text binder (app.view.ViewStyler) that asked.
package textbinding

import android.view.View
import android.widget.TextView
import com.facebook.appevents.i

class LinearGradientLayoutListener(val view: TextView, val angle: Long, val colors: List<Int>, val styler: Any) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        v.removeOnLayoutChangeListener(this)
        view.paint.shader = i.f(angle, colors.toIntArray(), i.textWidth(view), view.height - view.paddingBottom - view.paddingTop)
        view.invalidate()
    }
}
