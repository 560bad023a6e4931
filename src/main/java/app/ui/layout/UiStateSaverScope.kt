package app.ui.layout

import androidx.compose.runtime.saveable.SaverScope

/**
 * Only the status is saved. Any other holder state is lost on restore.
 */
internal object UiStateSaverScope : Function2<SaverScope, UiStateHolder, LoadingStatus> {
    override fun invoke(scope: SaverScope, it: UiStateHolder): LoadingStatus =
        it.getStatusState().value
    // Save the current status internal value to restore later
}
