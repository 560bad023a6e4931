package app.color.action

import app.color.state.DismissEvent
import app.color.state.PauseEvent
import app.color.state.PlayEvent
import app.color.state.PlayIntent
import app.color.state.SuccessEvent
import app.launch.ColorNavigator
import com.melnelia.color.view.ColorView
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail
import kotlinx.coroutines.CoroutineScope

class ColorSourceCollector(
    val viewModel: ColorDetailViewModel,
    val colorView: ColorView,
    val colorDetail: ColorDetail,
    val colorSource: ColorSourceData,
    val autoPlay: Boolean
) {
    /**
     * Suspends while collecting and returns only when the event channel completes or fails. Cancelling the
     * calling coroutine stops it.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.channel.collect { event ->
            when (event) {
                // The replay starts from an empty picture; its end resets the button through
                // the view model's replay listener.
                PlayEvent -> {
                    viewModel.setUiStatus(UiStateReducer.playButtonState)
                    colorView.setReplayData(colorView.paintData)
                }
                PauseEvent -> {
                    viewModel.setUiStatus(UiStateReducer.stopButtonState)
                    colorView.finishPlayback(true)
                }
                // A page opened right after the picture was finished replays it once drawn.
                SuccessEvent -> if (autoPlay) viewModel.handleIntent(PlayIntent)
                DismissEvent -> ColorNavigator.goBack()
            }
        }
    }
}
