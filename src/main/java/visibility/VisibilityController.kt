/*
 * Holds state only, with no behaviour: the task, state and listener are fixed at construction, and
 * the cancelled flag is the one field that changes.
 */
package visibility

import androidx.compose.runtime.MutableState

/**
 * A shown element's hide control, as app.retry.DispatchLambda kind 4 uses it: the pending hide task on
 * the UI queue, whether it was cancelled, the visible state and the listener told once it is hidden.
 */
class VisibilityController(
    val pendingTask: Runnable,
    val visibleState: MutableState<Boolean>,
    val callback: (() -> Unit)?,
) {
    var cancelled = false
}
