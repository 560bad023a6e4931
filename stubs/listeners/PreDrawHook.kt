// Stand-in for an R8-merged pre-draw listener of DivKit (renamed in the tree): kind 1 runs the adaptive
// max-lines check of its MaxLinesAdapter.
package listeners

import android.view.ViewTreeObserver
import textlines.MaxLinesAdapter

class PreDrawHook(val owner: Any?, val kind: Int) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean = (owner as? MaxLinesAdapter)?.onPreDraw() ?: true
}
