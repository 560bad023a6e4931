/*
 * Counts free, paid and consumed hints in a store named per device, caching each count in a field
 * where -1 means not yet loaded. The total is free plus paid, or Int.MAX_VALUE for premium users.
 * getTotalHints does not subtract consumed hints; consumeHint only raises the consumed count and
 * logs analytics.
 */
package app.colordetail

import android.os.Bundle
import app.analytics2.AnalyticsSource
import app.analytics2.EventTracker
import billing.AppConfig
import app.events.EventTracker as ActiveEventTracker
import config.AppPreferences
import app.platform.SdkUtils
import app.storage.MmkvStore

object HintCounter {

    val prefs by lazy { MmkvStore(SdkUtils.getDeviceId(), "hint_record") }

    @JvmField
    var freeHints: Int = -1
    /**
     * A stored -1 means no free count was ever saved. The new-user count is then used and logged,
     * and it is kept only in the field, not written to the store.
     */
    fun getFreeHints(): Int {
        if (freeHints == -1) {
            freeHints = prefs.getInt(KEY_NAME_FREE, -1)
        }
        if (freeHints == -1) {
            freeHints = AppPreferences.newUserHintCount
            EventTracker.logEveryTime(Bundle().apply { putInt(PARAMS_NUMBER, freeHints) }, "new_user_hints_count")
        }
        return freeHints
    }

    @JvmField
    var payedHints: Int = -1
    fun getPayedHints(): Int {
        if (payedHints == -1) {
            payedHints = prefs.getInt(KEY_NAME_PAYED, 0)
        }
        return payedHints
    }

    /**
     * Adds source.count to the paid count, writing both the cache and the store.
     */
    fun savePayedHints(source: HintSource) {
        val sum = getPayedHints() + source.count
        payedHints = sum
        prefs.putInt(KEY_NAME_PAYED, sum)
    }

    @JvmField
    var consumeHints: Int = -1
    fun getConsumeHints(): Int {
        if (consumeHints == -1) {
            consumeHints = prefs.getInt(KEY_NAME_CONSUME, 0)
        }
        return consumeHints
    }

    fun getTotalHints(): Int {
        return if (AppConfig.isPremium) {
            Int.MAX_VALUE
        } else {
            getFreeHints() + getPayedHints()
        }
    }

    fun consumeHint() {
        val sum = getConsumeHints() + 1
        consumeHints = sum
        prefs.putInt(KEY_NAME_CONSUME, sum)

        // Reads back the value just written, so hints equals sum.
        val hints = getConsumeHints()
        fun logConsumeAnalytics() {
            // Only the counts 2, 3 and 6 log a milestone; the else branch returns from this local
            // function only.
            when (hints) {
                2 -> EventTracker.logSimpleEvent("day1_use_2props", AnalyticsSource.AppLifecycle)
                3 -> EventTracker.logSimpleEvent("day1_use_3props", AnalyticsSource.AppLifecycle)
                6 -> EventTracker.logSimpleEvent("day1_use_6props", AnalyticsSource.AppLifecycle)
                else -> return
            }
        }

        // Milestones are logged only on the first day after install. A milestone missed here is not
        // retried.
        if (SdkUtils.isFirstDay) {
            logConsumeAnalytics()
        }
        EventTracker.logEveryTime(
            Bundle().apply { putString(PARAMS_CONTENT, "hint_zoomIn") },
            ANALYTICS_PROPERTY_UTILIZATION
        )

        ActiveEventTracker.logActiveEvents()
    }

    @JvmField
    var initialized: Boolean = false

    private const val KEY_NAME_FREE = "color_free_hints"
    private const val KEY_NAME_PAYED = "color_payed_hints"
    private const val KEY_NAME_CONSUME = "color_consume_hints"

    private const val PARAMS_NUMBER = "number"
    private const val PARAMS_CONTENT = "content_information"
    private const val ANALYTICS_PROPERTY_UTILIZATION = "property_utilization"
}
