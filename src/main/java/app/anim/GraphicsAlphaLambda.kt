/*
 * A graphics-layer block that copies the current value of an animated alpha state into the layer's
 * alpha each time it runs, so the layer follows the animation.
 */
package app.anim

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

public class GraphicsAlphaLambda(
    private val kind: Int,
    private val alphaState: AnimationState<Float, AnimationVector1D>,
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        when(kind) {
            0 -> scope.alpha = alphaState.value
            1 -> scope.alpha = alphaState.value
            else -> scope.alpha = alphaState.value
        }
    }


}
