/*
 * Reports ad revenue: each call first tracks the raw amount, then, for every valid rule, adds it
 * to a per-key cached total in AdRevenueTracker.store(). When all of a rule's conditions accept
 * that total, or a behavior-1 rule was already reported, the total is tracked for the rule's
 * platform and the cache resets to 0.0. Otherwise the total is saved for the next call.
 */
package app.revenue

import com.melnelia.housecolor.bean.revenue.RevenueCondition
import com.melnelia.housecolor.bean.revenue.RevenueConfig
import app.analytics2.AnalyticsSource
import app.analytics2.EventTracker
import app.ads4.AdRevenueTracker

object RevenueReporter {

    /**
     * This is computed as soon as enabledConfigs is built, which happens at the object's first
     * use.
     */
    private val configs by lazy(RevenueConfigsProvider.PROVIDER)
    private val enabledConfigs = LinkedHashMap<String, RevenueRule>().apply {
        configs.forEach {
            val rule = RevenueRule(it)
            if (rule.isValid()) {
                // isValid guarantees a non-blank key here; a repeated key replaces the earlier
                // rule but keeps its original place.
                put(it.key!!, rule)
            }
        }
    }

    @JvmStatic
    fun reportRevenue(adUnitId: String?, type: String, revenue: Double) {
        // 广告收益追踪
        try {
            EventTracker.tracker.trackRevenue(0, null, adUnitId, revenue, type, AnalyticsSource.EveryTime)
        } catch (e: Throwable) {
            // tracking failures are ignored
        }

        enabledConfigs.values.forEach { rule ->
            val key = rule.config.key!!
            // behavior 1: once marked as reported, the conditions are no longer checked
            val reported = rule.config.behavior == 1 &&
                AdRevenueTracker.store().getBoolean(AdRevenueTracker.cacheKey(rule.config.key!!) + "_reported", false)
            // Conditions are checked against the cached sum plus this revenue.
            val pending = AdRevenueTracker.store().store.decodeDouble(AdRevenueTracker.cacheKey(key)) + revenue
            // For example, a cached 0.03 plus a revenue of 0.03 is tested as 0.06. If any
            // condition rejects it, 0.06 is stored; if all accept, 0.06 is reported and the cache
            // is reset.
            if (!reported && !rule.rules.all {
                    it.matches(pending)
                }) {
                // 没有达到规则直接加到缓存, 后面统一上报
                AdRevenueTracker.store().store.encode(AdRevenueTracker.cacheKey(key), pending)
                return@forEach
            }

            // Maps the AdPlatform declaration position to the value handed to trackRevenue; a
            // fifth constant would throw here.
            val platform = when (rule.platform.ordinal) {
                0 -> 0x00000
                1 -> 0x00004
                2 -> 0x00010
                3 -> 0x00002
                else -> throw NoWhenBranchMatchedException()
            }

            try {
                EventTracker.tracker.trackRevenue(
                    platform,
                    key,
                    adUnitId,
                    pending,
                    type,
                    AnalyticsSource.EveryTime
                )
            } catch (e: Throwable) {
                // tracking failures are ignored
            }

            // 重置收益缓存
            AdRevenueTracker.store().store.encode(AdRevenueTracker.cacheKey(key), 0.0)

            // From now on this rule skips its conditions and reports every later revenue on its
            // own.
            if (rule.config.behavior == 1) {
                AdRevenueTracker.store().putBoolean(AdRevenueTracker.cacheKey(key) + "_reported", true)
            }
        }
    }

    @JvmStatic
    fun buildConfig(key: String, revenue: Double): RevenueConfig {
        return RevenueConfig(
            key, 0, 1,
            arrayListOf(
                RevenueCondition(1, revenue, 1)
            )
        )
    }
}
