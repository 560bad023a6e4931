/*
 * Advances a two-state press machine by one pointer transition. From Pressed, it waits for the
 * pointer to lift or cancel and then sets Idle either way. From any other state, it waits for a
 * first down, consumed or not, and sets Pressed.
 */
package app.ui.pressfx

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

internal suspend fun AwaitPointerEventScope.pressStateCoroutine(
  pressState: MutableState<PressState>
) {
  when(pressState.value){
    PressState.Pressed -> {
      waitForUpOrCancellation(PointerEventPass.Main)
      pressState.value = PressState.Idle
    }
    else -> {
      awaitFirstDown(requireUnconsumed = false)
      pressState.value = PressState.Pressed
    }
  }
}
