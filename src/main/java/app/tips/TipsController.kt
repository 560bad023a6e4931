/*
 * Runs a repeating tips cycle. restartTimer waits delayMillis in resetJob. After that, job shows
 * the tips if an ad is ready, hides them after intervalMillis and calls restartTimer again, until
 * dismissed is set or hints are off.
 */
package app.tips

import androidx.compose.runtime.MutableState
import app.utils.CommonUtils.launchInContext
import config.AppPreferences as AppConfig
import kotlinx.coroutines.Job
import kotlin.coroutines.EmptyCoroutineContext

class TipsController(showTips: MutableState<Boolean>) {
    @Volatile
    @JvmField
    var dismissed: Boolean = false
    var job: Job? = null
    var resetJob: Job? = null
    val tipsVisible: MutableState<Boolean> = showTips
    val delayMillis: Long = AppConfig.tipsDelay * 1000L
    val intervalMillis: Long = AppConfig.tipsInterval * 1000L

    /**
     * Cancelling the old resetJob first makes repeated calls restart the wait instead of stacking.
     */
    fun restartTimer() {
        if (AppConfig.hintEnabled)
            if (!dismissed) {
                resetJob?.cancel()
                resetJob = launchInContext(EmptyCoroutineContext) {
                    restartCoroutine()
                }
            }
    }
}
