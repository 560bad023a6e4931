/*
 * Opens a pointer-event scope and runs one press-state transition inside it.
 */
package app.ui.pressfx

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.pressInputLauncher(
  pressState: MutableState<PressState>
) {
  awaitPointerEventScope {
    pressStateCoroutine(pressState) 
  }
}
