/*
 * Compares one of several app counters, chosen by mode, against threshold using the operator's
 * ordinal. The same mode also picks the condition type passed to the base class.
 */
package app.condition

import app.ads4.AdRevenueTracker
import app.analytics.AnalyticsRegistry
import app.colordetail.ColorGameStats
import app.colordetail.HintCounter
import compare.ComparisonOperator
import condition.ConditionType

/**
 * 计数条件
 */
class CountCondition(
    val threshold: Int,
    val equals: ComparisonOperator,
    val mode: Int
) : Condition(
    when (mode) {
        /**
         * Modes 1 to 5 pick their own type; any other mode, 0 included, falls through to
         * CompletePic.
         */
        1 -> ConditionType.InstallDay//安装天数
        2 -> ConditionType.InterAds//插屏广告数
        3 -> ConditionType.OpenPic//访问图案数量
        4 -> ConditionType.RewardAds//激励广告数
        5 -> ConditionType.TipsUsed//提示使用数量
        else -> ConditionType.CompletePic//完成图案数量
    }
) {


    override fun matches(): Boolean {
        // Mode 0 reads finished pictures, while any mode outside 0 to 4 reads the consumed hint
        // count.
        val value = when (mode) {
            0 -> ColorGameStats.colorGameFinished//完成图案数量
            1 -> AnalyticsRegistry.getRunningInfo().daysSinceInstall//安装天数
            2 -> AdRevenueTracker.interstitialCount//插屏广告数
            3 -> ColorGameStats.colorGameOpened//访问图案数量
            4 -> AdRevenueTracker.rewardAdsCount//激励广告数
            else -> HintCounter.getConsumeHints()//提示使用数量
        }
        // 0: 等于, 1: 大于, 2: 小于
        return when (equals.ordinal) {
            0 -> value == threshold
            1 -> value > threshold
            2 -> value < threshold
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
