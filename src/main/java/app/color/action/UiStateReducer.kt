/*
 * State transitions for CompleteUiState, chosen by action number. Each one returns a copy with a
 * few fields changed, and the companion keeps one reusable instance per number.
 */
package app.color.action

import app.color.state.RenderState as LoadState
import app.completed.DownloadPhase
import app.share.ColorSessionHolder
import app.ui3.CompleteUiState

class UiStateReducer(private val actionId: Int) : Function1<CompleteUiState, CompleteUiState> {
    override fun invoke(uiState: CompleteUiState): CompleteUiState {
        // Any number outside 0 to 11 falls to the else branch and yields Error. So 1, 2, 4, 8, 12,
        // 13 and 14 all give the same result despite their different names.
        return when(actionId){
            0->uiState.copy(buttonState = DownloadPhase.Download)
            1->uiState.copy(state = LoadState.Error)
            2->uiState.copy(state = LoadState.Error)
            3->uiState.copy(state = LoadState.Loading)
            4->uiState.copy(state = LoadState.Error)
            // The only transition that clears colorData. It also sets the state to Idle and the
            // button to Stop in one copy, so no observer sees a partial reset.
            5->uiState.copy(state = LoadState.Idle, colorData = null, buttonState = DownloadPhase.Stop)
            6->uiState.copy(waterMark = false)
            7->uiState.copy(state = LoadState.RenderSuccess)
            8->uiState.copy(state = LoadState.Error)
            9->uiState.copy(buttonState = DownloadPhase.Stop)
            10->uiState.copy(buttonState = DownloadPhase.Play)
            // piecesNum is counted from ColorSessionHolder.current, the same source stored as
            // colorData.
            11->uiState.copy(state = LoadState.LoadSuccess, colorData = ColorSessionHolder.current, piecesNum = ColorSessionHolder.current!!.colorCount())
            else->uiState.copy(state = LoadState.Error)
        }
    }

    companion object {
        @JvmField val downloadButtonState = UiStateReducer(0)
        @JvmField val errorState = UiStateReducer(1)
        @JvmField val secondErrorState = UiStateReducer(2)
        @JvmField val loadingState = UiStateReducer(3)
        @JvmField val thirdErrorState = UiStateReducer(4)
        @JvmField val idleStoppedState = UiStateReducer(5)
        @JvmField val noWatermarkState = UiStateReducer(6)
        @JvmField val renderSuccessState = UiStateReducer(7)
        @JvmField val fourthErrorState = UiStateReducer(8)
        @JvmField val stopButtonState = UiStateReducer(9)
        @JvmField val playButtonState = UiStateReducer(10)
        /**
         * Reads ColorSessionHolder.current when invoked, not when this is created. If it is null
         * at that moment, the !! throws a NullPointerException.
         */
        @JvmField val loadSuccessState = UiStateReducer(11)
        @JvmField val fifthErrorState = UiStateReducer(12)
        @JvmField val sixthErrorState = UiStateReducer(13)
        @JvmField val seventhErrorState = UiStateReducer(14)
    }
}
