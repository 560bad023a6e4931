package app.deeplink

import kotlinx.coroutines.delay

/**
 * 深度链接延迟上报任务
 *
 * 等待 15 秒后触发启动上报（reportLaunch）
 */
internal object DeeplinkDelayTask {

    /** 执行任务：延迟 15 秒后直接上报启动 */
    suspend fun run() {
        // reportLaunch sees only the pending values set within these 15 seconds.
        delay(15_000)
        DeeplinkManager.reportLaunch()
    }
}
