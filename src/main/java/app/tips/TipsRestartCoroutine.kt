package app.tips

import app.utils.CommonUtils.launchInContext
import config.AppPreferences
import kotlinx.coroutines.delay
import kotlin.coroutines.EmptyCoroutineContext

// Waits before showing the tips, then starts the show/hide cycle
internal suspend inline fun TipsController.restartCoroutine() {
        // Flags are checked after the wait because they may change during it.
        delay(delayMillis)
        if (AppPreferences.hintEnabled && !dismissed) {
            // Only one show/hide cycle may run, so the previous one is cancelled.
            job?.cancel()
            job = launchInContext(EmptyCoroutineContext) { autoHideCoroutine() }
        }
    }
