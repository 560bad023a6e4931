/*
 * Process-wide mutable settings for ads, hints, rating, recommendations, tips and gifts, read
 * directly by the rest of the app; applyConfig copies over each setting whose key the server JSON
 * carries, and setConfig is a second entry point to it.
 */
package config

import com.google.gson.JsonObject

/**
 * Flags and limits that the server's init config ("config" of the init data) can set. Each key
 * that the config carries replaces the value below; absent keys keep it.
 */
object AppPreferences {
    /** Remote Config's ads switch; null until it has been read. */
    var adsEnabled: Boolean? = null

    var interstitialMinGames = 3
    var interstitialMinInstallSeconds = 600L
    var interstitialIntervalSeconds = 60L
    var newUserHintCount = 3
    var hintEnabled = true
    var zoomProgressThreshold = 50
    var strengthenAdEnabled = true
    @JvmField
    var ratingEnabled = true

    @JvmField
    var ratingMinCount = 3
    var recommendEnabled = true
    var todayRecommendCount = 3
    var cornerInsertMode = 0
    var tipsDelay = 3L
    var tipsInterval = 5L
    var finishDelayEnabled = true

    /** The gift box offer on opening a picture: below which progress, and after how many filled regions and plays today. */
    var giftEnabled = true
    var giftMaxProgress = 50
    var giftMinRegionTotal = 0
    var giftMinTodayPlays = 0

    fun applyConfig(config: JsonObject?) {
        // A null config changes nothing, so the defaults or earlier values stay.
        if (config == null) return
        // Only JSON primitives are read: a missing key, JSON null, an array or an object leaves
        // the setting alone, while Gson converts other primitives, so 3.7 gives 3 and the string
        // "true" gives true.
        fun int(key: String) = config.get(key)?.takeIf { it.isJsonPrimitive }?.asInt
        fun bool(key: String) = config.get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean
        int("interstitial_min_games")?.let { interstitialMinGames = it }
        // Second counts arrive as Int and are widened for the Long fields.
        int("interstitial_min_install_seconds")?.let { interstitialMinInstallSeconds = it.toLong() }
        int("interstitial_interval_seconds")?.let { interstitialIntervalSeconds = it.toLong() }
        int("new_user_hint_count")?.let { newUserHintCount = it }
        bool("hint_enable")?.let { hintEnabled = it }
        // The key gift_progress_threshold sets zoomProgressThreshold; giftMaxProgress has its own
        // key below.
        int("gift_progress_threshold")?.let { zoomProgressThreshold = it }
        bool("strengthen_ad_enable")?.let { strengthenAdEnabled = it }
        bool("rating_enable")?.let { ratingEnabled = it }
        int("rating_min_count")?.let { ratingMinCount = it }
        bool("recommend_enable")?.let { recommendEnabled = it }
        int("today_recommend_count")?.let { todayRecommendCount = it }
        int("corner_insert_mode")?.let { cornerInsertMode = it }
        int("tips_delay")?.let { tipsDelay = it.toLong() }
        int("tips_interval")?.let { tipsInterval = it.toLong() }
        bool("finish_delay_enable")?.let { finishDelayEnabled = it }
        bool("gift_enable")?.let { giftEnabled = it }
        int("gift_max_progress")?.let { giftMaxProgress = it }
        int("gift_min_region_total")?.let { giftMinRegionTotal = it }
        int("gift_min_today_plays")?.let { giftMinTodayPlays = it }
    }

    /** The splash's failure path hands over whatever config arrived; it is applied the same way. */
    fun setConfig(config: JsonObject?) = applyConfig(config)
}
