/*
 * Drives the splash on fixed pauses: RouteStart, then SplashStartIntent(false) at 50 ms, then
 * releases AdClickableImage's handles at 550 ms and 2050 ms, skipping a null handle.
 */
package app.launch

import app.splash.RouteStart
import app.splash.SplashStartIntent
import app.startup.AdClickableImage
import kotlinx.coroutines.delay

class SplashDelayTask(private val viewModel: SplashViewModel) {
    suspend fun run() {
        viewModel.handleIntent(RouteStart)
        delay(50)
        viewModel.handleIntent(SplashStartIntent(false))

        delay(500)
        AdClickableImage.firstHandle?.release()
        delay(1500)
        AdClickableImage.secondHandle?.release()
    }
}
