/*
 * Compares one of several app counters with a threshold, and kind picks which counter. The kind
 * also fixes the ConditionType passed to Condition2 when the object is built, while each matches
 * call reads the counter again and ignores its double argument.
 */
package condition

import app.ads4.AdRevenueTracker
import app.analytics.AnalyticsRegistry
import app.colordetail.ColorGameStats
import app.colordetail.HintCounter
import compare.ComparisonOperator

/**
 * 计数条件：比较某个计数值与 [threshold]
 */
class CountCondition(
    private val threshold: Int,
    private val comparison: ComparisonOperator,
    private val kind: Int,
) : Condition2(
    when (kind) {
        /**
         * Kinds 1 to 5 map to these types, and every other kind, 0 included, becomes CompletePic.
         */
        1 -> ConditionType.InstallDay
        2 -> ConditionType.InterAds
        3 -> ConditionType.OpenPic
        4 -> ConditionType.RewardAds
        5 -> ConditionType.TipsUsed
        else -> ConditionType.CompletePic
    }
) {

    override fun matches(p: Double): Boolean {
        // Kind 0 reads finished games, and any kind outside 0 to 4 reads consumed hints.
        val actual = when (kind) {
            0 -> ColorGameStats.colorGameFinished
            1 -> AnalyticsRegistry.getRunningInfo().daysSinceInstall
            2 -> AdRevenueTracker.interstitialCount
            3 -> ColorGameStats.colorGameOpened
            4 -> AdRevenueTracker.rewardAdsCount
            else -> HintCounter.getConsumeHints()
        }
        return compare(actual)
    }

    // All three are exact or strict, so with threshold 3, GREATER_THAN accepts 4 but not 3.
    private fun compare(value: Int): Boolean = when (comparison) {
        ComparisonOperator.EQUAL -> value == threshold
        ComparisonOperator.GREATER_THAN -> value > threshold
        ComparisonOperator.LESS_THAN -> value < threshold
    }
}
