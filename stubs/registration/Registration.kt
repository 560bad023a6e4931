// Stand-in for an SDK listener registration (renamed in the tree): its state and the update it is told of.
package registration

import kotlinx.coroutines.flow.MutableStateFlow

class Registration(initial: Any?) {
    val state = MutableStateFlow(initial)

    fun update(value: Any?) {
        state.value = value
    }
}
