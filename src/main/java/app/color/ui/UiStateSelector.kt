/*
 * Acts as a function object that reads a Compose State and returns a value chosen by the type code
 * given at construction. Codes 0 and 2 both cast to the same CompleteUiState type and return true
 * unless the button is in the Play phase with color data present. Code 1 returns the value as a
 * Float, and code 3 and every other code return the item list of a finished or in-progress UI
 * state, which is empty while loading.
 */
package app.color.ui

import androidx.compose.runtime.State

import app.ui3.CompleteUiState as DownloadUiState
import app.ui3.CompleteUiState
import app.completed.DownloadPhase

import com.melnelia.housecolor.mygallery.uistate.FinishedUiState
import com.melnelia.housecolor.mygallery.uistate.InProgressUiState

class UiStateSelector(
  private val state: State<*>,
  private val type: Int
) : () -> Any {
  /**
   * If the state holds a value of another type than the code expects, the cast throws
   * ClassCastException.
   */
  override fun invoke(): Any {
    return when (type) {
      // For example, Play with null colorData gives true, Play with data gives false, and any
      // other phase gives true.
      0 -> {
        (state.value as DownloadUiState).buttonState != DownloadPhase.Play || (state.value as DownloadUiState).colorData == null
      }
      1 -> {
        (state.value as Number).toFloat()
      }
      2 -> {
        (state.value as CompleteUiState).buttonState != DownloadPhase.Play || (state.value as CompleteUiState).colorData == null
      }
      3 -> {
        when (state.value as FinishedUiState) {
          is FinishedUiState.Loading -> emptyList<Any>()
          is FinishedUiState.LoadInitSuccess -> (state.value as FinishedUiState.LoadInitSuccess).items
          is FinishedUiState.LoadMoreSuccess -> (state.value as FinishedUiState.LoadMoreSuccess).items
        }
      }
      else -> {
        when (state.value as InProgressUiState) {
          is InProgressUiState.Loading -> emptyList<Any>()
          is InProgressUiState.LoadInitSuccess -> (state.value as InProgressUiState.LoadInitSuccess).items
          is InProgressUiState.LoadMoreSuccess -> (state.value as InProgressUiState.LoadMoreSuccess).items
        }
      }
    }
  }
}
