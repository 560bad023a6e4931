// Stand-in for DivKit's adaptive max-lines helper (renamed in the tree; DivKit is not built here): before each
// draw the text shows all its lines when hiding them would hide fewer than minHiddenLines, else maxLines.
package textlines

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

class MaxLinesAdapter(val textView: TextView) {
    var params: MaxLinesParams? = null
    var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null
    var attachListener: View.OnAttachStateChangeListener? = null

    fun removePreDrawListener() {
        val listener = preDrawListener ?: return
        textView.viewTreeObserver.removeOnPreDrawListener(listener)
        preDrawListener = null
    }

    /** Applies the limit; false skips this frame when the line count had to change. */
    fun onPreDraw(): Boolean {
        val p = params ?: return true
        val lines = textView.lineCount
        val wanted = if (lines <= p.maxLines + p.minHiddenLines) Int.MAX_VALUE else p.maxLines
        if (textView.maxLines == wanted) return true
        textView.maxLines = wanted
        return false
    }
}
