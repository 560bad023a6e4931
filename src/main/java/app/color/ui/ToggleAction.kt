package app.color.ui

import androidx.compose.runtime.MutableState
import app.color.action.ColorDetailViewModel
import app.color.state.ColorDetailIntent as ToggleState

class ToggleAction(
    val owner: ColorDetailViewModel,
    val flagState: MutableState<Boolean>,
    val doneState: MutableState<Boolean>,
    val mode: Int
) : () -> Unit {


    override fun invoke() {
        // Both branches send OpenDialog and set doneState. Only mode 0 sets flagState true, and every
        // other mode sets it false.
        when (mode) {
            0 -> {
                owner.handleIntent(ToggleState.OpenDialog)
                flagState.value = true
                doneState.value = true
            }
            else -> {
                owner.handleIntent(ToggleState.OpenDialog)
                flagState.value = false
                doneState.value = true
            }
        }
    }
}
