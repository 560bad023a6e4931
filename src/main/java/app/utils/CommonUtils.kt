package app.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** App-wide helpers: work that outlives any screen runs in one process-wide scope. */
object CommonUtils {
    /** On Dispatchers.Default; one failing job does not cancel the others. */
    private val defaultScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** uptimeMillis of the first back press of a pending double-press exit; 0 when none. */
    @JvmStatic
    var lastCheckTime: Long = 0

    @JvmStatic
    fun launchInDefaultScope(blockFn: suspend CoroutineScope.() -> Unit): Job =
        defaultScope.launch(block = blockFn)

    @JvmStatic
    fun launchInContext(coroutineContext: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        defaultScope.launch(coroutineContext, block = block)
}
