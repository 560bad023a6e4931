package app.adapters

import androidx.compose.runtime.MutableState
import app.home.ReviewAndNavHandler
import kotlinx.coroutines.delay

internal class DelayedCallback(
  private val visibleState: MutableState<Boolean>,
) {
  /**
   * Reads ratingHandler once, when this object is built; invoke calls that captured value.
   */
  private val onDone: (Int) -> Any? = ReviewAndNavHandler.ratingHandler

  // After a short delay, dismisses the dialog and passes 5 to onDone.
  suspend fun invoke() {
    delay(500)
    visibleState.value = false
    onDone(5)
  }
}
