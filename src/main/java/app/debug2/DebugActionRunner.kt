/*
 * Ties each debug button to one fixed side effect. Each enum constant stores a no-argument lambda
 * that calls into revenue reporting, active time, picture stats, ad counters, hints or ad
 * activation. Screens pass a constant's action straight to a click handler. The state changes
 * happen in the called objects, not here.
 */
package app.debug2

import app.ads4.AdRevenueTracker
import app.colordetail.ColorGameStats
import app.colordetail.HintCounter
import app.debug.ImageCacheDebugLog
import app.revenue.RevenueReporter
import app.startup.AdClickableImage
import app.toast.Toaster
import app.usage.UserRecord

enum class DebugActionRunner(val action: () -> Unit) {
    // 测试广告收益上报
    FacebookBanner({
        // The amounts are fixed test values, so each run reports one more event of the same size.
        RevenueReporter.reportRevenue("Facebook", "BANNER", 0.005)
    }),
    GoogleInterstitial({
        RevenueReporter.reportRevenue("GoogleAds", "INTER", 0.01)
    }),
    AppLovinReward({
        RevenueReporter.reportRevenue("AppLovin", "REWARD", 0.05)
    }),

    // 增加活跃时长（分钟 -> 毫秒）
    ShortDelay({
        // The value is 10 * 60 * 1_000L = 600,000 ms. 10 * 60 is computed as an Int, and the Long
        // literal makes the result Long.
        UserRecord.addActiveUserActiveTime(10 * 60 * 1_000L)
    }),
    MediumDelay({
        UserRecord.addActiveUserActiveTime(60 * 60 * 1_000L)
    }),
    LongDelay({
        UserRecord.addActiveUserActiveTime(240 * 60 * 1_000L)
    }),

    // 打开图片次数统计
    PrimaryTriggerOnce({
        ColorGameStats.recordPicOpened()
    }),
    PrimaryTriggerTen({
        repeat(10) { ColorGameStats.recordPicOpened() }
    }),
    // 完成图片次数统计
    SecondaryTriggerOnce({
        ColorGameStats.recordPicFinished()
    }),
    SecondaryTriggerTen({
        repeat(10) { ColorGameStats.recordPicFinished() }
    }),
    // 添加激励/插屏次数
    TertiaryTriggerOnce({
        AdRevenueTracker.addRewardCount()
    }),
    TertiaryTriggerTen({
        repeat(10) { AdRevenueTracker.addRewardCount() }
    }),

    // 激励/道具相关
    TaskRunOnce({
        AdRevenueTracker.addInterstitialCount()
    }),
    TaskRunFive({
        repeat(5) { AdRevenueTracker.addInterstitialCount() }
    }),
    TaskRunTen({
        repeat(10) { HintCounter.consumeHint() }
    }),

    // 测试计数（5次）
    InterstitialTestOnce({
        repeat(5) { HintCounter.consumeHint() }
    }),
    // 测试计数（10次）
    RewardTestOnce({
        repeat(10) { HintCounter.consumeHint() }
    }),

    // 测试插屏广告
    DebugTestInterstitial({
        // Because of the safe call, nothing happens when no interstitial instance is set.
        AdClickableImage.interstitial?.activate("test interAds")
    }),
    // 测试激励广告
    DebugTestReward({
        AdClickableImage.reward?.activate("test rewardAds")
    }),

    RestartAppHint({
        // Sets the in-memory flag and also stores it under image_cache_debug. The toast asks for a
        // restart before the change takes effect.
        ImageCacheDebugLog.cachedDebugFlag = true
        ImageCacheDebugLog.prefsLazy.value.putBoolean("image_cache_debug", true)
        Toaster.show("重启APP生效")
    });
}
