package app.messaging

import android.content.Intent
import app.debug.ImageCacheDebugLog

/**
 * 推送 Intent 处理器
 *
 * 从 Intent 的 Bundle 中提取 action 和 detail 字段
 * 若两者均不为空，则交由推送消息处理器（FcmMessageImpl）进行分发
 */
object PushIntentHandler {

    var action: String? = null
    var detail: String? = null

    /**
     * 推送消息处理器（懒加载）
     */
    val messageImpl by lazy(FcmMessageFactory)

    /**
     * 处理传入的 Intent
     *
     * @param intent 携带推送参数的 Intent，可为 null
     */
    fun handleLaunchIntent(intent: Intent?) {
        // 获取 Intent 的 Bundle 内容，若 Bundle 为空则使用空字符串
        val bundle = intent?.extras?.toString() ?: ""
        // 记录 Bundle 内容到调试日志
        ImageCacheDebugLog.lastBundle.value = bundle
        // 从 Bundle 中提取 action 和 detail 字段
        action = intent?.extras?.getString("action")
        // Both fields persist between calls and are overwritten on every intent, becoming null
        // when the key is missing.
        detail = intent?.extras?.getString("detail")
        // 若 action 和 detail 均不为空，则交由推送处理器分发
        if (action != null && detail != null) {
            // Dispatch needs both keys; when the factory returned null, nothing is dispatched.
            messageImpl?.dispatchMessage(action!!, detail!!)
        }
    }
}
