/*
 * Confirm handler that sends OpenDialog and then sets two dialog flags. Action 0 sets both to
 * true; any other number sets the first to false and the second to true.
 */
package app.color.action

import androidx.compose.runtime.MutableState
import app.color.state.ColorDetailIntent

class ToggleStateAction(private val viewModel: ColorDetailViewModel, private val firstState: MutableState<Boolean>, private val secondState: MutableState<Boolean>, private val actionId: Int) : Function0<Unit> {
    override fun invoke() {
        when(actionId){
        0->{
            viewModel.handleIntent(intent = ColorDetailIntent.OpenDialog)
            firstState.value = true
            secondState.value = true
        }else->{
            viewModel.handleIntent(intent = ColorDetailIntent.OpenDialog)
                firstState.value = false
                secondState.value = true
        }
        }
    }
}
