/*
 * Collects a pending deep-link type and id from URL-scheme intents, attribution conversion data
 * and attribution events. The first time both values are present while handled is false, a "color"
 * link starts a background ColorBeanLoadTask. reportLaunch logs app_loading_start as deeplink or
 * normal, then clears both values. handled, colorCache, currentBean, pendingTask and launchEvents
 * are shared with that task.
 */
package app.deeplink

import android.content.Intent
import android.os.Bundle
import analytics.AttributionListener
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.analytics2.AnalyticsSource
import app.analytics2.EventTracker
import app.debug.ImageCacheDebugLog
import app.launch.ColorPlayContent
import app.utils.CommonUtils
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.bean.ColorBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import org.json.JSONObject

internal object DeeplinkManager : AttributionListener {

    /**
     * Any of the three handlers can set pendingType and pendingId, and only reportLaunch clears
     * them. So a type from one source can pair with an id from another.
     */
    var pendingType: String?=null
    var pendingId: String?=null
    var currentBean: ColorBean?=null
    var pendingTask: Job?=null

    /**
     * 存放颜色数据的内存缓存
     */
    val colorCache: SnapshotStateMap<String, ColorBean> = mutableStateMapOf()

    /**
     * 是否已经处理过深度链接（防重复）
     */
    @Volatile
    var handled: Boolean = false

    /**
     * 深度链接来源数据对象
     */
    val sourceData: ColorSourceData = ColorSourceData("deeplink")
    /**
     * 深度链接处理信号通道
     */
    val launchEvents: Channel<ColorPlayContent?> = Channel(1, BufferOverflow.DROP_OLDEST)

    /**
     * 根据是否携带深度链接参数，向 Analytics 上报不同的启动事件类型。
     *
     * - 有深度链接参数：上报 deeplink 类型。
     * - 无深度链接参数：上报 normal 类型。
     */
    internal fun reportLaunch() {
        // 捕获变量，类型已智能转换为 String（非 null）
        val t = pendingType
        val i = pendingId
        // The deeplink variant needs both values set. With only one set, the normal variant is
        // logged with empty action and detail.
        if (t != null && i != null) {
            // 深度链接场景
            val bundle = Bundle().apply {
                putString("type", "deeplink")
                putString("action", t)
                putString("detail", i)
            }
            EventTracker.logEvent("app_loading_start", bundle, AnalyticsSource.ActivityLifecycle)
        } else {
            // 普通场景
            val bundle = Bundle().apply {
                putString("type", "normal")
                putString("action", "")
                putString("detail", "")
            }
            EventTracker.logEvent("app_loading_start", bundle, AnalyticsSource.ActivityLifecycle)
        }
        // Because both values are cleared here, a second call reports normal unless a handler sets
        // both again.
        pendingType = null
        pendingId = null
    }

    // ======================== 深度链接解析 ========================

    /**
     * 仅处理 "color" 类型：在后台加载对应的颜色数据。
     */
    private fun setDeliyerInformations(type: String?, id: String?) {
        // Only type "color" starts a load. Any other type, such as "activity", does nothing here,
        // even though the caller has already set handled to true.
        if (type != null && id != null && type != "activity" && type == "color") {
            CommonUtils.launchInDefaultScope {
                ColorBeanLoadTask(id).run()
            }
        }
    }

    /**
     * 处理 URL scheme 形式的深度链接 Intent
     */
    internal fun handleDeepLinkIntent(intent: Intent?) {
        if (intent == null) return

        val data = intent.data ?: return

        if ("housecolor" == data.scheme && "app.example" == data.host) {

            data.toString()

            ImageCacheDebugLog.lastMessage.value = "url scheme:$data"

            // Unlike the attribution callbacks, these assignments overwrite the pending values
            // even with null when a query parameter is absent.
            pendingType = data.getQueryParameter("type")
            pendingId = data.getQueryParameter("id")

            pendingId?.let { id ->
                pendingType?.let { type ->
                    if (!handled) {
                        handled = true
                        setDeliyerInformations(type, id)
                    }
                }
            }
        }
    }
    /**
     * 深度链接回调，[pendingType] 是深度链接的类型（color、activity），
     * [pendingId] 是对应主数据的唯一标识，仅在取到值时覆盖
     */
    override fun onConversionData(conversionData: MutableMap<String?, Any>) {

        // The deep_link_* keys win over the plain type and id keys. A missing or non-String value
        // becomes null and leaves the pending value unchanged.
        val newType = (conversionData["deep_link_value"] ?: conversionData["type"]) as? String
        val newId = (conversionData["deep_link_sub1"] ?: conversionData["id"]) as? String
        if (newType != null) {
            pendingType = newType
        }
        if (newId != null) {
            pendingId = newId
        }

        pendingId?.let { id1 ->
            pendingType?.let { type ->
                if (!handled) {
                    handled = true
                    setDeliyerInformations(type, id1)
                }
            }
        }

    }
    /**
     * 深度链接回调，[pendingType] 是深度链接的类型（color、activity），
     * [pendingId] 是对应主数据的唯一标识，仅在取到值时覆盖
     */
    override fun onEvent(eventType: String?, eventData: JSONObject) {
        // A null eventType falls back to eventData's "type". If that key is missing, getString
        // throws and runCatching turns it into null.
        val newType = runCatching { eventType ?: eventData.getString("type") }.getOrNull()
        if (newType != null) {
            pendingType = newType
        }

        val newId = runCatching {
            if (eventData.has("deep_link_sub1")) eventData.getString("deep_link_sub1") else eventData.getString("id")
        }.getOrNull()
        if (newId != null) {
            pendingId = newId
        }

        pendingId?.let { id3 ->
            pendingType?.let { type ->
                if (!handled) {
                    handled = true
                    setDeliyerInformations(type, id3)
                }
            }
        }
    }

}
