// Stand-in for Firebase Crashlytics' controller (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package crashlytics

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

/** No crash reports are kept here, so preparing and sending them does nothing. */
class CrashlyticsController {
    val reportingCoordinator = Coordinator()
    val backgroundWorker = Worker()
    val unsentReportsHandled = TaskCompletionSource<Any?>()

    class Coordinator {
        fun sendReports(reports: Any?, executor: Executor?) {}
    }

    class Worker {
        fun submitTask(task: Any?): Task<Any?> = Tasks.forResult(null)
    }

    companion object {
        @JvmStatic
        fun prepareReports(controller: CrashlyticsController) {}
    }
}
