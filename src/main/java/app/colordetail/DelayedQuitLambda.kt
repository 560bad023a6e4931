/*
 * Quits the color screen after a 150 ms pause: sends Quit to the view model, resets ads, calls
 * activate on the interstitial with a quit tag, then calls the state handler.
 */
package app.colordetail

import app.ads.AdsFacade
import app.color2.ScreenEvent
import net.brasanix.util.IllegalStateHandler
import app.startup.AdClickableImage
import kotlinx.coroutines.delay

class DelayedQuitLambda  (private val viewModel: ColorViewModel) {
        suspend operator fun invoke() {
            delay(150)
            viewModel.handleIntent(ScreenEvent.Quit)
            AdsFacade.resetAds()
            val controller = AdClickableImage.interstitial
            // Both interstitial steps are skipped when interstitial is null.
            controller?.displayState = null
            controller?.activate("quit_paint")
            IllegalStateHandler.handle()
        }
    }
