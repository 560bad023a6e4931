/*
 * Holds process-wide timing state; each init call adds a fresh observer to the process lifecycle,
 * so init belongs in one startup call.
 */
package state

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.melnelia.framework.appenv.AppEnvLifecycleObserver

/** The app process's start time and session, stamped by AppEnvLifecycleObserver on the process lifecycle. */
object StateStore {
    var startTime = 0L
    private val session = Session()

    /**
     * Always returns the same Session instance.
     */
    fun session() = session

    fun init(context: Context) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppEnvLifecycleObserver())
    }

    class Session {
        var startedAt = 0L
        var active = false
    }
}
