/*
 * Holds a screen's LoadingStatus in observable Compose state that callers read and set through
 * getStatusState; reset moves it to Success, and stateSaver persists only the status.
 */
package app.ui.layout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

class UiStateHolder(initial: LoadingStatus) {

    private val statusState: MutableState<LoadingStatus> = mutableStateOf(initial)

    fun getStatusState(): MutableState<LoadingStatus> {
        return this.statusState
    }

    fun reset() {
        statusState.value = LoadingStatus.Success
    }

    companion object {
        val stateSaver: Saver<UiStateHolder, LoadingStatus> = Saver(UiStateSaverScope, UiStateHolderFactory)
    }
}
