// Stand-in for DivKit's visibility-action subscription (renamed in the tree): the observer handle and its view.
package bind

import android.view.View
import java.lang.ref.WeakReference

class ActionSubscription(handle: AutoCloseable?, view: View) {
    val handle: AutoCloseable = handle ?: AutoCloseable {}
    val viewRef = WeakReference(view)
}
