/*
 * Handles a recommendation token: a null or already-saved token is ignored, and any other token
 * has its candidate pool fetched. If no recommendations are held, today's list is regenerated at
 * once, skipping the once-per-day check in refreshRecommendToday but using the same draw. It
 * finishes by updating hasRecommendations and calling initRecommendFetch.
 */
package app.recommend

import android.os.Bundle
import com.melnelia.housecolor.bean.ColorBean
import com.google.gson.reflect.TypeToken
import config.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.cache.room.ColorRepository
import app.storage.MmkvStore
import app.analytics2.EventTracker

/**
 * 设置推荐Token
 */
suspend fun setRecommendToken(token: String?) {
    if (token == null) return
    // Comparing with the saved token stops repeated calls from fetching again; the token is saved
    // only when a fetch succeeds.
    if (token == RecommendManager.cache.getString("recommend_token", null)) return
    RecommendManager.fetchRecommendForToken(token)
    // When recommendations are already held, the new pool is used only by the next day's refresh.
    if (!RecommendManager.hasRecommendations) {
        // Stamping now makes a later refreshRecommendToday call on the same day reuse this result.
        RecommendManager.cache.putLong("last_generate_time", System.currentTimeMillis())
        withContext(Dispatchers.IO) {
            val listJson = RecommendManager.cache.getString("recommend_list", null)
            var colorList = if (!listJson.isNullOrEmpty()) {
                try {
                    MmkvStore.gson.value.fromJson<List<ColorBean>>(
                        listJson,
                        object : TypeToken<List<ColorBean>>() {}.type
                    ).toList()
                } catch (_: Exception) {
                    emptyList<ColorBean>()
                }
            } else emptyList()
            val mutableList = colorList.toMutableList()
            if (mutableList.isNotEmpty()) {
                mutableList.shuffle()
                val todayColors = mutableListOf<ColorBean>()
                var count = 0
                // A kept color must have zero progress and must not have been played, and skipped
                // colors are still dropped from the pool. If todayRecommendCount is 0 or less,
                // nothing is drawn and the pool is saved back shuffled.
                while (count < AppPreferences.todayRecommendCount) {
                    val randomColor = mutableList.removeFirstOrNull()
                    if (randomColor == null) break
                    val attr = ColorRepository.getOrCreateAttribute(randomColor.paintId)
                    if (attr.progress == 0 && !attr.hadPlay) {
                        todayColors.add(randomColor)
                        count++
                    }
                }
                RecommendManager.cache.putString(
                    "recommend_list",
                    MmkvStore.gson.value.toJson(mutableList)
                )
                RecommendManager.todayList = todayColors
                RecommendManager.cache.putString(
                    "recommend_today_list",
                    MmkvStore.gson.value.toJson(todayColors)
                )
                // Logged only when the draw empties the pool, with the saved token and pool total.
                if (mutableList.isEmpty()) {
                    val bundle = Bundle().apply {
                        putString(
                            "oldpic_date",
                            RecommendManager.cache.getString("recommend_token", null)
                        )
                        putInt(
                            "oldpic_use_num",
                            RecommendManager.cache.getInt("recommend_total", 0)
                        )
                    }
                    EventTracker.logEveryTime(bundle, "oldpic_useup")
                }
            } else {
                // An empty or unparsable pool leaves today's list empty both in memory and in the
                // store.
                RecommendManager.todayList = emptyList<ColorBean>()
                RecommendManager.cache.putString(
                    "recommend_today_list",
                    MmkvStore.gson.value.toJson(emptyList<ColorBean>())
                )
            }
        }
        RecommendManager.hasRecommendations = RecommendManager.getTodayList().isNotEmpty()
        // If an earlier refresh set enableCallback, readiness can pass this new list to it.
        RecommendManager.initRecommendFetch()
    }

}
