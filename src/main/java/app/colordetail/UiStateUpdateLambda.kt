/*
 * Applies a color group selection by copying the UI state with selectedGroupItem replaced and all
 * other fields kept. Both variant branches return that same copy.
 */
package app.colordetail

import app.color3.ColorGroupInfo
import app.color2.ColorUiState

/** setUiState update that only replaces the selected color group. */
class UiStateUpdateLambda(
    private val selection: ColorGroupInfo,
    private val variant: Int,
) : Function1<ColorUiState, ColorUiState> {

    override fun invoke(state: ColorUiState): ColorUiState {
        when (variant) {
            0 -> return state.copy(selectedGroupItem = selection)
            else -> return state.copy(selectedGroupItem = selection)
        }
    }
}
