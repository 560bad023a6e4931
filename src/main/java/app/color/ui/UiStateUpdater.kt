/*
 * Maps a numeric mode to one transformation of the download UI state, and each transformation
 * returns a copy with the phase, button action, color data or watermark changed. Shared instances
 * in the companion give each mode a name. Callers hand them to the view model's updateWith, as the
 * watermark loader does for loading, retry and failure.
 */
package app.color.ui

import app.color.state.RenderState as DownloadPhase
import app.share.ColorSessionHolder as ColorSync
import app.ui3.CompleteUiState as DownloadUiState
import app.completed.DownloadPhase as PlaybackAction

class UiStateUpdater(val mode: Int) : (DownloadUiState) -> DownloadUiState {
    /**
     * Modes 0 to 13 have their own branches below. Mode 14 and any other value fall to the else
     * branch, which also sets Error.
     */
    companion object {
        val downloadAction = UiStateUpdater(0)
        val errorAction = UiStateUpdater(1)
        val failedAction = UiStateUpdater(2)
        val loadingAction = UiStateUpdater(3)
        val errorRetryAction = UiStateUpdater(4)
        val idleStopAction = UiStateUpdater(5)
        val clearAction = UiStateUpdater(6)
        val renderSuccessAction = UiStateUpdater(7)
        val errorResetAction = UiStateUpdater(8)
        val stopAction = UiStateUpdater(9)
        val playAction = UiStateUpdater(10)
        val loadSuccessAction = UiStateUpdater(11)
        val errorRecoverAction = UiStateUpdater(12)
        val errorSetAction = UiStateUpdater(13)
        val errorFallbackAction = UiStateUpdater(14)
    }

    override fun invoke(state: DownloadUiState): DownloadUiState {
        return when (mode) {
            0 -> state.copy(buttonState = PlaybackAction.Download)
            1 -> state.copy(state = DownloadPhase.Error)
            2 -> state.copy(state = DownloadPhase.Error)
            3 -> state.copy(state = DownloadPhase.Loading)
            4 -> state.copy(state = DownloadPhase.Error)
            // Idle stop resets phase, clears colorData and sets the Stop action in one copy.
            5 -> state.copy(state = DownloadPhase.Idle, colorData = null, buttonState = PlaybackAction.Stop)
            // Clears only the watermark and leaves phase and action unchanged.
            6 -> state.copy(waterMark = false)
            7 -> state.copy(state = DownloadPhase.RenderSuccess)
            8 -> state.copy(state = DownloadPhase.Error)
            9 -> state.copy(buttonState = PlaybackAction.Stop)
            10 -> state.copy(buttonState = PlaybackAction.Play)
            // Reads the shared holder when the update runs, so syncFlagCoroutine must store the
            // session first for it to appear here.
            11 -> state.copy(state = DownloadPhase.LoadSuccess, colorData = ColorSync.current)
            12 -> state.copy(state = DownloadPhase.Error)
            13 -> state.copy(state = DownloadPhase.Error)
            else -> state.copy(state = DownloadPhase.Error)
        }
    }
}
