// Stand-in for DivKit's queued transition (renamed in the tree): the transition, its view and its changes.
package transition

import android.view.View
import androidx.transition.Transition

class PendingTransition(val transition: Transition, val view: View, val changes: MutableList<Any?>, val extra: MutableList<Any?>)
