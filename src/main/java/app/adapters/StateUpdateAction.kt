/*
 * A function object whose invoke only writes false to state, so calling it more than once changes
 * nothing further.
 */
package app.adapters

import androidx.compose.runtime.MutableState

/** Closes what [state] shows (a dialog or panel); kind tells the callers apart. */
class StateUpdateAction(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
