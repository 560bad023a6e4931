/*
 * Tracks foreground sessions for the LifecycleOwner it observes, feeding elapsed time into
 * UserRecord and logging retention events. onResume sorts install age into the shared SdkUtils day
 * flags. While isFirstDay holds and stored active time is under 1 800 000 ms (30 min), onStart and
 * onResume start one IO coroutine, kept in SdkUtils.job, that calls updateActiveTime every minute.
 * onStop adds the span since SdkUtils.sessionDurationMillis to stored active time, cancels the job
 * and makes a last update. onResume also keeps each calendar day's first entry time and, on a
 * day's first resume, logs at most one retention milestone before reporting active events.
 */
package app.usage

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsRegistry
import app.analytics2.AnalyticsSource
import app.analytics2.EventTracker
import android.text.format.DateUtils
import app.events.EventTracker as ActiveEventReporter
import app.platform.SdkUtils
import app.utils.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.abs

class AppForegroundObserver : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        // Session start stamp; onStop subtracts it to get this session's foreground span.
        SdkUtils.sessionDurationMillis = System.currentTimeMillis()
        if (SdkUtils.isFirstDay) {
            if (UserRecord.readActiveTime() < 1800_000L) {
                // Guard against a second ticker when both onStart and onResume run.
                if (SdkUtils.job == null) {
                    SdkUtils.job = CommonUtils.launchInContext(Dispatchers.IO) {
                        SdkUtils.lastActiveTimeMillis = System.currentTimeMillis()
                        // The loop ends by itself once stored active time reaches 1 800 000 ms, or
                        // when onStop cancels the job while it waits in delay.
                        while (isActive && UserRecord.readActiveTime() < 1800_000L) {
                            delay(60_000L)
                            SdkUtils.updateActiveTime()
                        }
                    }
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Fallback when no start was stamped: the span becomes 0 ms instead of the whole epoch
        // time.
        if (SdkUtils.sessionDurationMillis <= 0) {
            SdkUtils.sessionDurationMillis = System.currentTimeMillis()
        }
        UserRecord.addActiveUserActiveTime(System.currentTimeMillis() - SdkUtils.sessionDurationMillis)
        // Cancelling and nulling the job lets the next onStart or onResume launch a fresh ticker.
        SdkUtils.job?.cancel()
        SdkUtils.job = null
        if (SdkUtils.isFirstDay) {
            if (UserRecord.readActiveTime() < 1800_000L) {
                SdkUtils.updateActiveTime()
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        val sClickTime = AnalyticsRegistry.getRunningInfo()
        // abs counts an install time ahead of the clock by its distance, so 30 h either way falls
        // in the two-day band.
        val multiTime = abs(System.currentTimeMillis() - sClickTime.installTime)
        // Flags are reset on every resume and set by age: up to 24 h all three; up to 48 h the two-
        // and three-day flags; up to 72 h the three-day flag only; older none.
        SdkUtils.isFirstDay = false
        SdkUtils.isWithinTwoDays = false
        SdkUtils.isWithinThreeDays = false
        if (multiTime > 86_400_000L) {
            if (multiTime <= 172_800_000L) {
                SdkUtils.isWithinTwoDays = true
                SdkUtils.isWithinThreeDays = true
            } else if (multiTime <= 259_200_000L) {
                SdkUtils.isWithinThreeDays = true
            }
        } else {
            SdkUtils.isFirstDay = true
            SdkUtils.isWithinTwoDays = true
            SdkUtils.isWithinThreeDays = true
        }

        // Same ticker launch as in onStart, now using the isFirstDay value just computed.
        if (SdkUtils.isFirstDay) {
            if (UserRecord.readActiveTime() < 1800_000L) {
                if (SdkUtils.job == null) {
                    SdkUtils.job = CommonUtils.launchInContext(Dispatchers.IO) {
                        SdkUtils.lastActiveTimeMillis = System.currentTimeMillis()
                        while (isActive && UserRecord.readActiveTime() < 1800_000L) {
                            delay(60_000L)
                            SdkUtils.updateActiveTime()
                        }
                    }
                }
            }
        }

        // -1 means the in-memory copy has not yet been read from storage.
        if (UserRecord.todayFirstIntoTime == -1L) {
            UserRecord.todayFirstIntoTime = UserRecord.getLong("today_first_into_time", 0L)
        }

        // A stored value of 0 or less, or one from another day, restamps today's first entry and
        // goes on to the retention check; any later resume on the same day only reports active
        // events and returns.
        var orGroup = UserRecord.todayFirstIntoTime <= 0L
        if (orGroup) {
            val now = System.currentTimeMillis()
            UserRecord.todayFirstIntoTime = now
            UserRecord.putLong("today_first_into_time", now)
        } else {
            orGroup = !DateUtils.isToday(UserRecord.todayFirstIntoTime)
            if (orGroup) {
                val now = System.currentTimeMillis()
                UserRecord.todayFirstIntoTime = now
                UserRecord.putLong("today_first_into_time", now)
            } else {
                ActiveEventReporter.logActiveEvents()
                return
            }
        }

        // Day number counting install day as 1, so daysSinceInstall 2 gives 3. Days 2 to 4 fire
        // only in sequence from the previous intoAppDay, so a skipped day blocks the later ones.
        // Days 7 to 89 fire on each day's first resume within their band, and days 5, 6 and 90 or
        // more fire nothing.
        val monthInAppDays = AnalyticsRegistry.getRunningInfo().daysSinceInstall + 1
        if (monthInAppDays == 1) {
            UserRecord.intoAppDay = 1
        } else if (monthInAppDays == 2 && UserRecord.intoAppDay == 1) {
            UserRecord.intoAppDay = 2
            EventTracker.logSimpleEvent("retention_2", AnalyticsSource.AppLifecycle)
        } else if (monthInAppDays == 3 && UserRecord.intoAppDay == 2) {
            UserRecord.intoAppDay = 3
            EventTracker.logSimpleEvent("retention_3", AnalyticsSource.AppLifecycle)
        } else if (monthInAppDays == 4 && UserRecord.intoAppDay == 3) {
            UserRecord.intoAppDay = 4
            EventTracker.logSimpleEvent("retention_4", AnalyticsSource.AppLifecycle)
        } else if (monthInAppDays in 7..13) {
            UserRecord.intoAppDay = 7
            EventTracker.logSimpleEvent("retention_7", AnalyticsSource.AppLifecycle)
        } else if (monthInAppDays in 14..29) {
            UserRecord.intoAppDay = 14
            EventTracker.logSimpleEvent("retention_14", AnalyticsSource.AppLifecycle)
        } else if (monthInAppDays in 30..89) {
            UserRecord.intoAppDay = 30
            EventTracker.logSimpleEvent("retention_30", AnalyticsSource.AppLifecycle)
        }
        ActiveEventReporter.logActiveEvents()
    }
}
