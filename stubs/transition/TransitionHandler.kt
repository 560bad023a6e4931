// Stand-in for DivKit's transition handler (renamed in the tree): queued and running transitions of a div view.
package transition

import android.view.View

class TransitionHandler(val host: View) {
    val pendingTransitions: MutableList<PendingTransition> = ArrayList()
    val activeTransitions: MutableList<PendingTransition> = ArrayList()
    var posted = false

    /** The same flag, the root and the running transitions under the names app.view2 uses. */
    var pending: Boolean
        get() = posted
        set(value) { posted = value }
    val root: View get() = host
    val transitions: MutableList<PendingTransition> get() = activeTransitions

    /** Begins the queued transitions on [root]. */
    fun update(root: View, all: Boolean) = TransitionRunner(this, 0).run()

    companion object {
        @JvmStatic
        fun changesFor(view: View, transitions: List<PendingTransition>): List<Any?> =
            transitions.filter { it.view === view }.flatMap { it.changes }
    }
}
