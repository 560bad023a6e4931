/*
 * Counts one app launch and logs its timing analytics. It bumps the persisted into_app_count
 * through UserRecord's cached counter, clears two AppUtils flags and picks a start time from
 * AnalyticsRegistry's running info. From that and AppUtils timestamps it builds duration bundles:
 * app_initial_load only when the running info is flagged, and app_opening_load every time. It then
 * zeroes cacheSizeBytes and requestStartTime and logs two plain events 50 ms apart.
 */
package app.launch

import android.os.Bundle
import kotlinx.coroutines.delay
import app.analytics2.EventTracker
import app.analytics2.AnalyticsSource
import app.analytics.AnalyticsRegistry
import app.util5.AppUtils
import app.usage.UserRecord
import app.util4.DurationUtils

internal class AppLaunchStatsJob {
    suspend fun run() {
        // 首次使用时从存储中读取启动次数，自增后写回
        val store = UserRecord.store
        // A cachedIntMarker of -1 means the count has not been read yet, so it is loaded once and
        // later runs reuse the cached value; for example, a stored 4 becomes 4 here and 5 is
        // written back below.
        if (UserRecord.cachedIntMarker == -1) {
            UserRecord.cachedIntMarker = store.getInt("into_app_count", 0)
        }
        store.putInt("into_app_count", ++UserRecord.cachedIntMarker)
        AppUtils.accessTokenValid = false
        AppUtils.cacheEnabled = false

        // cacheHitCount is stamped with the current time only while it is still 0, so an earlier
        // stamp is kept.
        if (AppUtils.cacheHitCount == 0L) {
            AppUtils.cacheHitCount = System.currentTimeMillis()
        }

        val now = System.currentTimeMillis()
        val runningInfo = AnalyticsRegistry.getRunningInfo()
        // A lastCheck of 0 or less counts as unset, so the current time is used as the start and
        // also saved back into the running info.
        val recordedStart = runningInfo.lastCheck.takeIf { it > 0L } ?: run {
            val fallback = System.currentTimeMillis()
            runningInfo.lastCheck = fallback
            fallback
        }

        if (AnalyticsRegistry.getRunningInfo().flagged) {
            val hotLaunchBundle = Bundle().apply {
                putLong(
                    "preparation_duration",
                    DurationUtils.clampDelay(3, AppUtils.accessTokenLastRefresh - recordedStart, 0L)
                )
                // Raw values before clampDelay, with recordedStart=1000,
                // accessTokenLastRefresh=1300, now=2000 and cacheSizeBytes=200: preparation 300,
                // splash (2000-1300)-200=500, total (2000-1000)-200=800.
                putLong(
                    "splash_screen_duration",
                    DurationUtils.clampDelay(
                        3,
                        (now - AppUtils.accessTokenLastRefresh) - AppUtils.cacheSizeBytes,
                        0L
                    )
                )
                putLong(
                    "request_duration",
                    DurationUtils.clampDelay(
                        3,
                        (AppUtils.cacheHitCount - AppUtils.cacheMaxAgeMillis) - AppUtils.requestStartTime,
                        0L
                    )
                )
                putLong(
                    "total_duration",
                    DurationUtils.clampDelay(1, (now - recordedStart) - AppUtils.cacheSizeBytes, 10 * 1000L)
                )
            }
            EventTracker.logEvent("app_initial_load", hotLaunchBundle, AnalyticsSource.AppLifecycle)
        }

        val appOpeningBundle = Bundle().apply {
            putLong(
                "preparation_duration",
                DurationUtils.clampDelay(1, AppUtils.accessTokenLastRefresh - recordedStart, 10 * 1000L)
            )
            putLong(
                "splash_screen_duration",
                DurationUtils.clampDelay(
                    1,
                    (now - AppUtils.accessTokenLastRefresh) - AppUtils.cacheSizeBytes,
                    10 * 1000L
                )
            )
            putLong(
                "total_duration",
                DurationUtils.clampDelay(1, (now - recordedStart) - AppUtils.cacheSizeBytes, 10 * 1000L)
            )
        }
        EventTracker.logEvent("app_opening_load", appOpeningBundle, AnalyticsSource.ActivityLifecycle)

        // These two are zeroed only after both bundles have read them, so later calculations start
        // from 0.
        AppUtils.cacheSizeBytes = 0L
        AppUtils.requestStartTime = 0L

        // The 50 ms pauses place app_sdk_completion and home_page_display after app_opening_load,
        // in that order.
        delay(50)
        EventTracker.logSimpleEvent("app_sdk_completion", AnalyticsSource.ActivityLifecycle)
        delay(50)
        EventTracker.logSimpleEvent("home_page_display", AnalyticsSource.ActivityLifecycle)
    }
}
