/*
 * Acts as a state-mapping function for the splash UI. Kind 0 stores the bean in the current state;
 * any other kind marks the splash finished.
 */
package app.launch

import app.splash.SplashStage
import app.splash.SplashUiState
import com.melnelia.housecolor.bean.InitBean

internal class SplashStateUpdater(
    private val bean: InitBean?,
    private val kind: Int
) : (SplashUiState) -> SplashUiState {
    override fun invoke(state: SplashUiState): SplashUiState = when (kind) {
        0 -> state.copy(initBean = bean)
        else -> {
            // With a bean, a fresh SplashUiState is built, so any other fields take the
            // constructor defaults. Without one, the current state is kept and only its stage
            // changes.
            val finished = bean?.let { current ->
                SplashUiState(state = SplashStage.SplashFinished, initBean = current)
            } ?: state.copy(state = SplashStage.SplashFinished)
            finished
        }
    }
}
