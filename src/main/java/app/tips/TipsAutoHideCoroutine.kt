package app.tips

import app.ads.AdsFacade
import app.startup.AdClickableImage
import kotlinx.coroutines.delay

// Shows the tips while an ad is available, hides them after the interval and schedules the next round
internal suspend inline fun TipsController.autoHideCoroutine() {
        // Without an ad or a ready provider the tips stay hidden, but the timer still restarts.
        if (AdClickableImage.current != null && AdsFacade.isRewardedReady()) tipsVisible.value = true
        delay(intervalMillis)
        tipsVisible.value = false
        // This calls back into restartCoroutine, which makes the cycle repeat.
        restartTimer()
    }
