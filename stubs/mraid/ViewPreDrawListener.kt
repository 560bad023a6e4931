// Stand-in for the IAB library's pre-draw hook (renamed in the tree): runs the task again once the view has drawn.
package mraid

import android.view.View
import android.view.ViewTreeObserver

class ViewPreDrawListener(val task: Runnable, val view: View) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        view.viewTreeObserver.removeOnPreDrawListener(this)
        task.run()
        return true
    }
}
