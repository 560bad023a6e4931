/*
 * Waits the given time, then inverts a press flag that was set; an unset flag returns immediately.
 */
package app.ui.pressfx

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun resetPressedCoroutine(
  duration: Long,
  state: MutableState<Boolean>
) {
  if(state.isPressed) {
    delay(duration)
    state.value = !state.isPressed
  }
}
