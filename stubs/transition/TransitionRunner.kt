// Stand-in for DivKit's transition runner (renamed in the tree): starts the queued transitions and applies their changes.
package transition

import android.view.ViewGroup
import androidx.transition.TransitionManager

class TransitionRunner(val handler: TransitionHandler, val kind: Int) : Runnable {
    override fun run() {
        handler.posted = false
        val pending = ArrayList(handler.pendingTransitions)
        handler.pendingTransitions.clear()
        for (item in pending) {
            (handler.host as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it, item.transition) }
            for (change in item.changes) {
                if (change is VisibilityChange) item.view.visibility = change.visibility
            }
        }
    }
}
