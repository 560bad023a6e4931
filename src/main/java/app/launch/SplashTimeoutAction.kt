package app.launch

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.splash.SplashStage
import app.splash.SplashUiState

/**
 * Cancels the previous timeout job, waits 3.5 s and, unless the splash has
 * finished by then, shows the waiting state or continues with the init data.
 */
fun splashTimeoutAction(
    viewModel: SplashViewModel,
    previousJob: Job?,
): suspend () -> Unit = {
    if (previousJob != null) {
        try {
            // Cancelling the earlier timer first keeps only one 3.5 s timeout running when
            // RouteStart is handled again.
            previousJob.cancel()
        } catch (e: Throwable) {
        }
    }
    delay(3500L)

    if ((viewModel.uiStateFlow.value as SplashUiState).state != SplashStage.SplashFinished) {
        // Without init data the splash moves to the waiting state. Otherwise it continues as if
        // init had succeeded.
        if ((viewModel.uiStateFlow.value as SplashUiState).initBean == null) {
            viewModel.updateWith(NavLambdas.SPLASH_WAIT_STATE)
        } else {
            viewModel.onInitSuccess(viewModel.initBean)
        }
    }
}
