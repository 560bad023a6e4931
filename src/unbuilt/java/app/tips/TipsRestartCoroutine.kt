package app.tips

import app.state.AppFlags
import app.util.launchInContext
import kotlinx.coroutines.delay
import kotlin.coroutines.EmptyCoroutineContext

// Waits before showing the tips, then starts the show/hide cycle
internal suspend inline fun TipsController.restartCoroutine() {
        // Flags are checked after the wait because they may change during it.
        delay(delayMillis)
        if (!AppFlags.tipsSuppressed && !dismissed) {
            // Only one show/hide cycle may run, so the previous one is cancelled.
            job?.cancel()
            job = launchInContext(EmptyCoroutineContext) { autoHideCoroutine() }
        }
    }
