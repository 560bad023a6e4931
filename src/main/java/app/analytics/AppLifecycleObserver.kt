/*
 * Keeps the shared session timestamps in step with the app lifecycle: onStart fills
 * AnalyticsRegistry.sessionStartTime and RunningInfo.lastSeen if they are unset and stamps
 * lastCheck, and onStop resets all three. The first-launch flag is cleared at a stop more than
 * 1500 ms after that start, for example start 10 000 and stop 12 000, but it is kept at 11 000.
 */
package app.analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.math.abs

internal class AppLifecycleObserver : DefaultLifecycleObserver {

    override fun onStop(owner: LifecycleOwner) {
        AnalyticsRegistry.sessionStartTime = 0L
        val runningInfo = AnalyticsRegistry.getRunningInfo()
        if (runningInfo.flagged &&
            runningInfo.lastCheck > 0 &&
            abs(System.currentTimeMillis() - runningInfo.lastCheck) > 1500L
        ) {
            runningInfo.flagged = false
        }
        runningInfo.lastSeen = -1L
        runningInfo.lastCheck = -1L
    }

    override fun onStart(owner: LifecycleOwner) {
        if (AnalyticsRegistry.sessionStartTime <= 0L) {
            AnalyticsRegistry.sessionStartTime = System.currentTimeMillis()
        }
        val runningInfo = AnalyticsRegistry.getRunningInfo()
        val time = System.currentTimeMillis()
        if (runningInfo.lastSeen <= 0L) {
            runningInfo.lastSeen = time
        }
        AnalyticsRegistry.getRunningInfo().lastCheck = System.currentTimeMillis()
    }
}
