/*
 * Rebuilds today's recommended colors at most once per day and then reports readiness. On a new
 * day it draws from the stored candidate pool on the IO dispatcher and keeps up to
 * todayRecommendCount colors the user has not started. It then writes both the smaller pool and
 * today's list back to the store. Either path ends by updating hasRecommendations and calling
 * initRecommendFetch, which may pass the list to callback.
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
import app.thread.FileUtils
import app.analytics2.EventTracker

/**
 * 刷新今日推荐
 */
suspend fun refreshRecommendToday(callback: (List<ColorBean>) -> Unit) {
    // Set first so that readiness reported on either path reaches this callback.
    RecommendManager.enableCallback = callback
    val lastGenTime = RecommendManager.cache.getLong("last_generate_time", 0L)
    // Zero days since the last generation means today's list already exists and is reused.
    if (FileUtils.daysBetween(lastGenTime, System.currentTimeMillis()) == 0) {
        RecommendManager.hasRecommendations = RecommendManager.getTodayList().isNotEmpty()
        RecommendManager.initRecommendFetch()
        return
    }
    // The stamp is written before generating, so another call on the same day returns early.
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
            while (count < AppPreferences.todayRecommendCount) {
                // Every drawn color leaves the pool, whether it is kept or skipped. With 10 in the
                // pool, a count of 3 and 2 started colors among the first 5 drawn, 3 are kept and
                // 5 remain. The loop also stops when the pool runs out.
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
            // An emptied pool is reported with the token and total that fetchRecommendForToken
            // saved.
            if (mutableList.isEmpty()) {
                val bundle = Bundle().apply {
                    putString(
                        "oldpic_date",
                        RecommendManager.cache.getString("recommend_token", null)
                    )
                    putInt("oldpic_use_num", RecommendManager.cache.getInt("recommend_total", 0))
                }
                EventTracker.logEveryTime(bundle, "oldpic_useup")
            }
        } else {
            // An empty or unreadable pool still stores an empty list, so getTodayList returns
            // empty.
            RecommendManager.todayList = emptyList<ColorBean>()
            RecommendManager.cache.putString(
                "recommend_today_list",
                MmkvStore.gson.value.toJson(emptyList<ColorBean>())
            )
        }
    }
    // This returns the list just set in memory.
    RecommendManager.hasRecommendations = RecommendManager.getTodayList().isNotEmpty()
    RecommendManager.initRecommendFetch()
}
