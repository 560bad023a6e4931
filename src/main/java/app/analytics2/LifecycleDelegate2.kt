/*
 * Links lifecycle start and stop to analytics dedupe or to a job-running handler. For an
 * AnalyticsManager, stop empties the in-memory activity event list. For an IllegalStateHandler,
 * start clears stopped and calls start, and stop sets stopped and cancels and clears its job.
 */
package app.analytics2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import net.brasanix.util.IllegalStateHandler

// kind 0 observes an AnalyticsManager, any other kind an IllegalStateHandler
internal class LifecycleDelegate2(
    private val target: Any,
    private val kind: Int,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        // The AnalyticsManager has nothing to do on start.
        if (kind == 0) return
        val deferred = target as IllegalStateHandler
        deferred.stopped = false
        deferred.start()
    }

    override fun onStop(owner: LifecycleOwner) {
        when (kind) {
            // Emptying the list lets each ActivityLifecycle event be sent again after the next
            // start.
            0 -> (target as AnalyticsManager).activityEvents.clear()
            else -> {
                val deferred = target as IllegalStateHandler
                deferred.stopped = true
                // Clearing job after cancelling it leaves no reference to a finished job.
                deferred.job?.cancel(null)
                deferred.job = null
            }
        }
    }
}
