// Stand-in for the SDK callback a registration forwards its state to (renamed in the tree).
package registration

import kotlinx.coroutines.flow.StateFlow

fun interface ForwardingCallback {
    fun forward(state: StateFlow<Any?>): Any?
}
