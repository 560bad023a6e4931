/*
 * The kind value selects one of two jobs. Kind 0 stamps the stop time, and on the next start it
 * adds the time spent stopped to each AppUtils counter whose matching flag is set. Any other kind
 * measures one foreground span from start to stop and logs it as activity_time.
 */
package app.usage

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import usage.ForegroundTime
import app.analytics2.EventTracker
import app.util5.AppUtils
import kotlin.math.max
import kotlin.math.min

class UsageTimeObserver(val kind: Int) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                // 0 means no stop has been recorded, so nothing is added. The stamp is reset to 0
                // afterwards, so each gap is applied only once.
                if (AppUtils.currentAccessTokenExpiry != 0L) {
                    // Clamped at 0 so a clock set backwards adds nothing; a stop at 10 000 and a
                    // start at 25 000 add 15 000 ms.
                    val maxApiRetry = max(
                        (System.currentTimeMillis() - AppUtils.currentAccessTokenExpiry),
                        0L
                    )
                    if (AppUtils.accessTokenValid) {
                        AppUtils.cacheSizeBytes += maxApiRetry
                    }
                    if (AppUtils.cacheEnabled) {
                        AppUtils.requestStartTime += maxApiRetry
                    }
                    if (AppUtils.totalTracking) {
                        AppUtils.totalExcluded += maxApiRetry
                    }
                    if (AppUtils.loadingTracking) {
                        AppUtils.loadingExcluded += maxApiRetry
                    }
                    if (AppUtils.decompressionTracking) {
                        AppUtils.decompressionExcluded += maxApiRetry
                    }
                    if (AppUtils.analysisTracking) {
                        AppUtils.analysisExcluded += maxApiRetry
                    }
                    AppUtils.currentAccessTokenExpiry = 0L
                }
            }

            else -> {
                ForegroundTime.startedAt = System.currentTimeMillis()
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                AppUtils.currentAccessTokenExpiry = System.currentTimeMillis()
            }

            else -> {
                // startedAt is set only in onStart of a non-zero kind; the clamp keeps a negative
                // span at 0.
                val inTime = max(System.currentTimeMillis() - ForegroundTime.startedAt, 0L)
                // 最长按2小时计算，单位秒
                val seconds = min(inTime, 7_200_000L) / 1000
                // The division truncates: 5 999 ms gives 5 s and is not logged, while 6 000 ms
                // gives 6 s and is.
                if (seconds > 5L) {
                    EventTracker.logEveryTime(Bundle().apply {
                        putLong("time_duration", seconds)
                    }, "activity_time")
                }
            }
        }
    }
}
