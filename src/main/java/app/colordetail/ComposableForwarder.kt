/*
 * Picks one composable by kind: 0 shows the play icon, 1 the zoom icon, and any other value the
 * tips progress. The held state is cast to the type that composable reads.
 */
package app.colordetail

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.tips.TipsAnimation

class ComposableForwarder(
    private val kind: Int,
    private val state: State<*>,
    private val modifier: Modifier,
) {
    @Composable
    fun Forward() = when (kind) {
        0 -> PlayIcon(state as State<Boolean>, modifier)
        1 -> ZoomIcon(state as State<Boolean>, modifier)
        else -> TipsAnimation.showTipsProgress(state as State<Float>, modifier)
    }
}
