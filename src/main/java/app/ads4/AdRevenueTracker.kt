/*
 * Keeps ad counters in a lazily opened MMKV store and forwards each shown ad's revenue to
 * RevenueReporter. Counters are read from the store on every access rather than cached.
 */
package app.ads4

import android.os.Bundle
import app.revenue.RevenueReporter
import app.storage.MmkvStore

/**
 * The ads record (MMKV ads_record): when the last interstitial and rewarded ad were shown, how
 * many of each were shown, the banner counters, and the revenue of each shown ad passed on to the
 * revenue rules.
 */
object AdRevenueTracker {
    /**
     * Opened on the first store() call, so reading any counter may open the store.
     */
    private val storeLazy = lazy(AdsRecord)

    fun store(): MmkvStore = storeLazy.value

    /** -1 until read from the store. */
    var interstitialDisplayTime = -1L
    var rewardDisplayTime = -1L
    var bannerRevenueCount = -1
    var bannerRevenueSum = -1.0

    /**
     * Read on every access; 0 when never written.
     */
    val interstitialCount: Int
        get() = store().getInt("interstitial_ads_count", 0)

    val rewardAdsCount: Int
        get() = store().getInt("reward_ads_count", 0)

    /**
     * Writes the stored value plus one, so 3 becomes 4; an absent key starts from 0.
     */
    fun addInterstitialCount() = store().putInt("interstitial_ads_count", interstitialCount + 1)

    fun addRewardCount() = store().putInt("reward_ads_count", rewardAdsCount + 1)

    fun requestCount() = store().getInt("banner_requests_num", 0)
    fun impressionCount() = store().getInt("banner_impressions_num", 0)
    fun loadFailureCount() = store().getInt("banner_load_failure_num", 0)
    fun showFailureCount() = store().getInt("banner_show_failure_num", 0)
    fun setRequestCount(count: Int) = store().putInt("banner_requests_num", count)
    fun setImpressionCount(count: Int) = store().putInt("banner_impressions_num", count)
    fun setLoadFailureCount(count: Int) = store().putInt("banner_load_failure_num", count)

    /** Store key under which revenue below a rule's threshold is summed. */
    fun cacheKey(key: String) = "revenue_cache_$key"

    /** params is AdBundles.adBundle of the shown ad; type is the ad kind ("INTER", "REWARDED"). */
    fun reportRevenue(params: Bundle, type: String) {
        // A bundle without these keys passes a null unit id and 0.0 revenue.
        RevenueReporter.reportRevenue(params.getString("ad_unit"), type, params.getDouble("revenue"))
    }
}
