/*
 * Posts runnables to the main-thread handler or to a worker handler on a background thread. Each
 * handler is built by its ThreadFactory entry on first .value access.
 */
package app.thread

import android.os.Handler

object AppThreads {
    val uiHandler = lazy(ThreadFactory.UI_HANDLER)
    val bgHandler = lazy(ThreadFactory.BG_THREAD)
    val workerHandler = lazy(ThreadFactory.WORKER_HANDLER)



    fun removeFromUi(runnable: Runnable?) {
        runnable?.let { (uiHandler.value as Handler).removeCallbacks(it) }
    }


    fun postToUi(runnable: Runnable, delay: Long) {
        postDelayed2(ThreadType.UI, delay, runnable)
    }


    /**
     * UI goes to the main looper; every other thread type goes to the worker handler.
     */
    fun postDelayed2(type: ThreadType, delay: Long, runnable: Runnable)
    {
        if (type == ThreadType.UI)
            (uiHandler.value as Handler).postDelayed(runnable, delay)
        else
            (workerHandler.value as Handler).postDelayed(runnable, delay)
    }
}
