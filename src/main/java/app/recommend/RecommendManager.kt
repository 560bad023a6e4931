/*
 * Holds today's recommended colors and the persistent store behind them, and fetches the candidate
 * pool for a token. The refresh and token flows fill todayList and hasRecommendations and then
 * call initRecommendFetch, which reports readiness through AdGate or RecommendReadyCallback.
 */
package app.recommend

import gate.AdGate
import com.melnelia.housecolor.bean.ColorBean
import com.google.gson.reflect.TypeToken
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.ProviderSettingAction as f_2
import config.AppPreferences
import app.network.ColorRepository as ColorDetailService
import app.network.Success
import app.storage.MmkvStore

/**
 * 推荐管理器
 */
object RecommendManager {
    /** 今日推荐列表 */
    var todayList: List<ColorBean>? = null

    /**
     * Written by the refresh flows after each generation; setRecommendToken reads it to decide
     * whether to regenerate at once.
     */
    @Volatile
    var hasRecommendations = false
    var enableCallback: ((List<ColorBean>) -> Unit)? = null
    /**
     * RecordCacheFactory creates the store the first time cache is read.
     */
    private val cacheLazy = lazy(RecordCacheFactory)
    val cache: MmkvStore
        get() = cacheLazy.value


    /**
     * 根据开关通知推荐是否可用
     */
    fun initRecommendFetch() {
        // When this setting is off, the false call goes to RecommendReadyCallback, which acts only
        // on true, so enableCallback is not fired.
        if (AppPreferences.recommendEnabled) {
            val callback = f_2(5)
            AdGate.callback = callback
            // Invoked directly when already ready, covering readiness reached before the callback was
            // set.
            if (AdGate.loaded) {
                AdGate.callback?.invoke()
            }
        } else {
            RecommendReadyCallback.invoke(false)
        }
    }

    /** 获取今日推荐列表 */
    @JvmName("loadTodayList")
    fun getTodayList(): List<ColorBean> {
        // The list is loaded from the store only once, and later calls return the in-memory list,
        // which the refresh flows overwrite directly. Missing or unparsable JSON gives an empty
        // list.
        if (todayList == null) {
            val jsonStr = cache.getString("recommend_today_list", null)
            todayList = if (!jsonStr.isNullOrEmpty()) {
                try {
                    MmkvStore.gson.value.fromJson<List<ColorBean>>(
                        jsonStr,
                        object : TypeToken<List<ColorBean>>() {}.type
                    ).toList()
                } catch (_: Exception) {
                    emptyList()
                }
            } else {
                emptyList()
            }
        }
        return todayList!!
    }


    suspend fun fetchRecommendForToken(token: String) {
        val result = ColorDetailService.fetchCategories()
        // On failure nothing is stored, so the saved token stays the old one and the same token is
        // fetched again on the next call.
        if (result is Success) {
            cache.putString("recommend_token", token)
            (result.data as List<ColorBean>).forEach {
                it.cornerMarker = 5
            }
            cache.putString(
                "recommend_list",
                MmkvStore.gson.value.toJson(result.data)
            )
            cache.putInt("recommend_total", (result.data as List<*>).size)
        }
    }
}
