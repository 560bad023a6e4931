/*
 * Each entry is a zero-argument factory that lazy calls once on first access. WORKER_HANDLER reads
 * AppThreads.bgHandler, which starts the background HandlerThread if needed, and binds its handler
 * to that thread's looper.
 */
package app.thread

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import executor.createExecutorService

// Factories for threads/handlers/executors initialized on first access.
internal enum class ThreadFactory : () -> Any? {
    BG_THREAD,
    WORKER_HANDLER,
    UI_HANDLER,
    NON_PRIORITY_EXECUTOR,
    PRIORITY_EXECUTOR;

    override fun invoke(): Any? =
        when (this) {
            BG_THREAD -> HandlerThread("BgHandlerThread", Process.THREAD_PRIORITY_BACKGROUND).apply { start() }
            WORKER_HANDLER -> Handler((AppThreads.bgHandler.value as HandlerThread).looper)
            UI_HANDLER -> Handler(Looper.getMainLooper())
            NON_PRIORITY_EXECUTOR -> createExecutorService(false)
            PRIORITY_EXECUTOR -> createExecutorService(true)
        }
}
