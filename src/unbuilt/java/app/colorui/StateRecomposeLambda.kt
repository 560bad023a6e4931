/*
 * Chooses how content recomposes with a state: kind 0 goes through RecomposeWithState, any other
 * value through RecomposeWithStateKeyed, both receiving the state cast to State<Any>.
 */
package app.colorui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class StateRecomposeLambda(
    private val kind: Int,
    private val state: State<*>,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() = when (kind) {
        0 -> RecomposeWithState<Any>(
            state = state as State<Any>,
            content = content
        )
        else -> RecomposeWithStateKeyed<Any>(
            state = state as State<Any>,
            content = content
        )
    }
}
