package app.color.ui

import androidx.compose.runtime.MutableState
import app.download.ToggleState

class ToggleAction(
    val owner: ColorDetailViewModel,
    val flagState: MutableState<Boolean>,
    val doneState: MutableState<Boolean>,
    val mode: Int
) : () -> Unit {


    override fun invoke() {
        // Both branches send Toggle and set doneState. Only mode 0 sets flagState true, and every
        // other mode sets it false.
        when (mode) {
            0 -> {
                owner.handleIntent(ToggleState.Toggle)
                flagState.value = true
                doneState.value = true
            }
            else -> {
                owner.handleIntent(ToggleState.Toggle)
                flagState.value = false
                doneState.value = true
            }
        }
    }
}
