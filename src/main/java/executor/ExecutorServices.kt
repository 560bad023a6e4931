/*
 * Builds a fixed pool sized to the processor count; its factory makes each thread set its own
 * priority before running work.
 */
package executor

import android.os.Process
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * A pool of one thread per processor; threads of a non-priority pool run at background priority.
 */
fun createExecutorService(priority: Boolean): ExecutorService =
    Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors()) { runnable ->
        Thread {
            // The priority is set inside the new thread, since setThreadPriority without a thread
            // id applies to the calling thread.
            Process.setThreadPriority(
                if (priority) Process.THREAD_PRIORITY_DEFAULT else Process.THREAD_PRIORITY_BACKGROUND
            )
            runnable.run()
        }
    }
