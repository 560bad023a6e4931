// Stand-in for DivKit's transition handler (renamed in the tree): queued and running transitions of a div view.
package transition

import android.view.View

class TransitionHandler(val host: View) {
    val pendingTransitions: MutableList<PendingTransition> = ArrayList()
    val activeTransitions: MutableList<PendingTransition> = ArrayList()
    var posted = false

    companion object {
        @JvmStatic
        fun changesFor(view: View, transitions: List<PendingTransition>): List<Any?> =
            transitions.filter { it.view === view }.flatMap { it.changes }
    }
}
