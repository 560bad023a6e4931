/*
 * Resolves the colour bean for one paint id from DeeplinkManager.colorCache, or on a miss from
 * ColorRepository, and stores it as DeeplinkManager.currentBean. Whatever the outcome, it then
 * switches to the main thread. There it sends LaunchState.NONE, resets handled, cancels and clears
 * pendingTask, and reports the launch.
 */
package app.deeplink

import app.network.ColorRepository
import app.network.Success
import app.launch.LaunchState
import com.melnelia.housecolor.bean.ColorBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 根据 paintId 加载颜色 Bean 数据的任务
 *
 * 优先从内存缓存（SnapshotStateMap）中查找
 * 缓存未命中则调用 ColorRepository 获取
 * 加载成功后更新 DeeplinkManager 的状态（currentBean 和 colorCache）
 * 最后切到主线程执行后续处理
 */
internal class ColorBeanLoadTask(private val paintId: String) {

    /** 执行任务：先查缓存，未命中再请求仓库 */
    suspend fun run() {
        if (DeeplinkManager.colorCache.containsKey(paintId)) {
            // 缓存命中：直接使用缓存中的 Bean（加锁保证线程安全）
            synchronized(DeeplinkManager.colorCache) {
                DeeplinkManager.currentBean = DeeplinkManager.colorCache[paintId]
            }
        } else {
            // 缓存未命中：请求仓库获取颜色详情
            val result = ColorRepository.fetchColorDetail(paintId)
            result.toString()
            // On any non-Success result, nothing is cached and currentBean keeps its old value,
            // but the main-thread steps still run.
            if (result is Success) {
                val bean = result.data as ColorBean
                synchronized(DeeplinkManager.colorCache) {
                    // 将获取到的 Bean 写入缓存并设为当前待处理项
                    DeeplinkManager.colorCache[bean.paintId] = bean
                    DeeplinkManager.currentBean = bean
                }
            }
        }
        // 在主线程执行后续处理
        withContext(Dispatchers.Main) {
            DeeplinkManager.launchEvents.trySend(LaunchState.NONE)
            // Setting handled back to false lets the next complete type and id pair from any
            // source start another load.
            DeeplinkManager.handled = false
            DeeplinkManager.pendingTask?.cancel(null)
            DeeplinkManager.pendingTask = null
            DeeplinkManager.reportLaunch()
        }
    }
}
