// Stand-in for DivKit's snapshot attach listener (named so in the tree; DivKit is not built here): once the
// snapshot leaves the window the original view's images stop updating it.
package app.view2

import android.view.View
import android.view.ViewGroup
import com.yandex.div.core.view2.divs.widgets.DivImageView

class OverlayAttachListener(val kind: Int, val copy: View, val view: View) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        copy.removeOnAttachStateChangeListener(this)
        clear(view)
    }

    private fun clear(v: View) {
        when (v) {
            is DivImageView -> v.setImageChangeCallback(null)
            is ViewGroup -> for (i in 0 until v.childCount) clear(v.getChildAt(i))
        }
    }
}
