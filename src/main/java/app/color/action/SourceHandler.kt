/*
 * Passes the colour view's replay callbacks to the view model; progress is ignored, and only the
 * end changes the page's UI status.
 */
package app.color.action

import app.colorview.ReplayListener

/** Listens to the finished picture's fill replay: its end puts the play button back. */
class SourceHandler(private val viewModel: ColorDetailViewModel) : ReplayListener {
    override fun onReplayProgress(filled: Int, total: Int) {}

    override fun onReplayEnd() {
        viewModel.setUiStatus(UiStateReducer.stopButtonState)
    }
}
