/*
 * Waits out the given delay, then runs the callback TaskRegistry holds under its key and removes
 * both that callback and its job entry.
 */
package app.tasks

import kotlinx.coroutines.delay

/**
 * 延迟任务描述：负责等待指定延迟后执行注册的回调。
 */
internal class PendingTask(
    private val delayMillis: Long,
    private val key: Any
) {
    suspend fun run() {
        // 等待指定的延迟时间
        delay(delayMillis)
        // 执行对应 key 的任务
        val task = TaskRegistry.tasks[key]
        // If the job is cancelled during the delay, run stops there, so neither the callback nor
        // the removals happen.
        task?.invoke()
        // 执行完成后移除任务与对应的 Job
        TaskRegistry.tasks.remove(key)
        TaskRegistry.jobs.remove(key)
    }
}
