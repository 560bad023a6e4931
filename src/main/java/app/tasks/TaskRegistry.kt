/*
 * Debounces callbacks by key. schedule stores the newest callback and starts a PendingTask that
 * runs it after 1500 ms. cancel stops the pending job and can run the callback at once.
 */
package app.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.utils.CommonUtils

/**
 * 任务注册表：按照 key 缓存最新的回调并在协程中安排延迟执行。
 */
object TaskRegistry {
    val jobs = mutableMapOf<Any, Job>()
    val tasks = mutableMapOf<Any, () -> Unit>()

    /**
     * 为指定 key 安排执行延迟任务，重复调用会覆盖旧任务。
     */
    fun schedule(key: String, task: () -> Unit) {
        val dispatcher = Dispatchers.IO
        tasks[key] = task
        // The previous job is cancelled first, so only the last callback runs. Scheduling at t=0
        // and t=1000 runs the second callback once, at about t=2500.
        jobs[key]?.cancel()
        jobs[key] = CommonUtils.launchInContext(coroutineContext = dispatcher) {
            PendingTask(1500L, key).run()
        }
    }

    /**
     * 取消任务并根据参数决定是否立即执行一次回调。
     */
    fun cancel(key: Any, invoke: Boolean) {
        jobs[key]?.cancel()
        jobs.remove(key)
        val task = tasks[key]
        if (invoke) {
            // With invoke true, the callback runs right away on the caller's thread rather than on
            // the IO dispatcher.
            task?.invoke()
        }
        tasks.remove(key)
    }
}
