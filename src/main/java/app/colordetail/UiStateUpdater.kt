/*
 * Maps a ColorUiState to a copy of itself. Mode 0 clears enableGift, and any other mode sets state
 * to ColorMode.ColorFinished. The companion holds one shared instance for each mode.
 */
package app.colordetail

import app.color2.ColorUiState
import app.color2.ColorMode
import kotlin.jvm.internal.Lambda

class UiStateUpdater(
    arity: Int,
    private val mode: Int
) : Lambda<ColorUiState>(arity), Function1<ColorUiState, ColorUiState> {
    override fun invoke(state: ColorUiState): ColorUiState {
        return when (mode) {
            0 -> state.copy(enableGift = false)
            else -> state.copy(state = ColorMode.ColorFinished)
        }
    }

    companion object {
        val CLEAR_STATE = UiStateUpdater(1, 0)
        val SET_FINISHED = UiStateUpdater(1, 1)
    }
}
