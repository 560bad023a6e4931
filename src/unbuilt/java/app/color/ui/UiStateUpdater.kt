package app.color.ui

import app.download.DownloadPhase
import app.download.DownloadUiState
import app.ui3.PlaybackAction

class UiStateUpdater(val mode: Int) : (DownloadUiState) -> DownloadUiState {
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

    /**
     * Modes 1, 2, 4, 8, 12, 13 and any unknown value all just set phase to Error, so those
     * instances behave identically.
     */
    override fun invoke(state: DownloadUiState): DownloadUiState {
        return when (mode) {
            0 -> state.copy(action = PlaybackAction.Download)
            1 -> state.copy(phase = DownloadPhase.Error)
            2 -> state.copy(phase = DownloadPhase.Error)
            3 -> state.copy(phase = DownloadPhase.Loading)
            4 -> state.copy(phase = DownloadPhase.Error)
            // Idle stop resets phase, clears colorSync and sets the Stop action in one copy.
            5 -> state.copy(phase = DownloadPhase.Idle, colorSync = null, action = PlaybackAction.Stop)
            // Clears only the error and leaves phase and action unchanged.
            6 -> state.copy(error = null)
            7 -> state.copy(phase = DownloadPhase.RenderSuccess)
            8 -> state.copy(phase = DownloadPhase.Error)
            9 -> state.copy(action = PlaybackAction.Stop)
            10 -> state.copy(action = PlaybackAction.Play)
            11 -> state.copy(phase = DownloadPhase.LoadSuccess, colorSync = ColorSync)
            12 -> state.copy(phase = DownloadPhase.Error)
            13 -> state.copy(phase = DownloadPhase.Error)
            else -> state.copy(phase = DownloadPhase.Error)
        }
    }
}
