/*
 * Builds a state function that the view model's updateWith applies, returning a changed copy of
 * the state it is given. Modes 0 and 2 mark the video save succeeded, while modes 1 and 3 mark it
 * failed, and isHd chooses the HD or the standard field.
 */
package app.share

import app.color.SaveStateFailed
import app.color.SaveStateSucceeded
import app.color.ShareOrSaveUiState
import app.preview.PreviewUiState

// Modes 0-3 update a ShareOrSaveUiState, any other mode updates a PreviewUiState.
class UiStateUpdater<S>(
    private val mode: Int,
    private val isHd: Boolean
) : (S) -> S {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(originState: S): S {
        // The incoming state must be the type its mode expects; for example, mode 0 given a
        // PreviewUiState throws ClassCastException.
        val newState: Any = when (mode) {
            0 -> (originState as ShareOrSaveUiState).run {
                if (isHd) copy(videoHdSaveState = SaveStateSucceeded)
                else copy(videoSaveState = SaveStateSucceeded)
            }
            1 -> (originState as ShareOrSaveUiState).run {
                if (isHd) copy(videoHdSaveState = SaveStateFailed)
                else copy(videoSaveState = SaveStateFailed)
            }
            2 -> (originState as ShareOrSaveUiState).run {
                if (isHd) copy(videoHdSaveState = SaveStateSucceeded)
                else copy(videoSaveState = SaveStateSucceeded)
            }
            3 -> (originState as ShareOrSaveUiState).run {
                if (isHd) copy(videoHdSaveState = SaveStateFailed)
                else copy(videoSaveState = SaveStateFailed)
            }
            else -> {
                (originState as PreviewUiState).run {
                    // Here isHd is reused as the debug flag, so UiStateUpdater(4, true) returns a
                    // copy with isDebug = true.
                    copy(isDebug = isHd)
                }
            }
        }
        return newState as S
    }
}
