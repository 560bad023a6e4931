// Stand-in for an R8-merged DivKit text callback (renamed in the tree): kind 4 sets the ellipsis, kind 5 the text.
package textbinding

import android.widget.TextView
import com.yandex.div.internal.widget.EllipsizedTextView

class TextViewAction(val view: TextView, val kind: Int) : (CharSequence) -> Unit {
    override fun invoke(text: CharSequence) {
        if (kind == 4) (view as EllipsizedTextView).setEllipsis(text) else view.text = text
    }
}
