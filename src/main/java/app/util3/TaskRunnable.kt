/*
 * Dispatches a queued task by kind: only kind 5 acts, clearing the DelayedTask's pending handle
 * and then calling the payload lambda unless the task is cancelled.
 */
package app.util3

import app.colorui.DelayedTask

/** Runs a scheduled task from the UI queue; kind 5 is a DelayedTask's callback, skipped once cancelled. */
class TaskRunnable(private val kind: Int, private val target: Any?, private val payload: Any?) : Runnable {
    override fun run() {
        if (kind == 5) {
            val task = target as DelayedTask
            task.pendingTask = null
            @Suppress("UNCHECKED_CAST")
            if (!task.cancelled) (payload as () -> Unit)()
        }
    }
}
