/*
 * Reacts to a ColorMode by either snapping an Animatable back to 0 or replaying it from 0 to 1 on
 * a keyframe curve built by KeyframeSpecBuilder. For the replay, it hands onFinished to
 * CategoryEffectA as the animation's frame block.
 */
package app.animation4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.keyframes
import app.ui.CategoryEffectA
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Resets the pulse progress or plays it from 0 to 1, depending on the mode
class StateChangeCoroutine(
    private val scope: CoroutineScope,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val fromValue: Float,
    private val toValue: Float,
    private val onFinished: () -> Unit
): suspend (ColorMode) -> Unit {
    override suspend fun invoke(stateValue: ColorMode) {
        when (stateValue) {
            ColorMode.Deactivated -> animatable.snapTo(0f)
            // The play branch is launched in the given scope, so invoke returns before the
            // animation ends, while Deactivated snaps within the caller's coroutine.
            ColorMode.Activated   -> scope.launch {
                animatable.snapTo(0f)
                // fromValue becomes the duration in milliseconds: 1000 and 300 give progress 0.3
                // at 300 ms.
                val spec: KeyframesSpec<Float> = keyframes(
                    KeyframeSpecBuilder(startValue = fromValue, endValue = toValue)
                )
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = spec,
                    block = CategoryEffectA(4, onFinished)
                )
            }
        }
    }
}
