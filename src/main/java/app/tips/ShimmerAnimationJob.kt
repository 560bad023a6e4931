/*
 * Runs an enter-then-exit sequence as a suspend block on the caller's CoroutineScope. It fades
 * fadeAnimatable up to 1, waits, and clears the isVisible flag. It then launches four animations
 * side by side that share fadeAnimatable, the offset and scale Animatables, onFinished, trigger
 * and config. invoke returns as soon as they are launched and does not wait for them.
 */
package app.tips

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.colorui.DelayedTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShimmerAnimationJob(val fadeAnimatable: Animatable<Float, AnimationVector1D>, val isVisible: MutableState<Boolean>, val startOffset: Float, val endOffset: Float, val offsetXAnimatable: Animatable<Float, AnimationVector1D>, val offsetYAnimatable: Animatable<Float, AnimationVector1D>, val onFinished: () -> Offset, val trigger: MutableState<Offset>, val scaleAnimatable: Animatable<Float, AnimationVector1D>, val config: DelayedTask) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        fadeAnimatable.animateTo(targetValue = 1f, animationSpec = tween(350, easing = FastOutLinearInEasing))
        // The 350 ms tween plus this 650 ms pause clears isVisible about 1000 ms after invoke
        // starts. If the scope is cancelled during either step, everything after that step is
        // skipped.
        delay(650)
        isVisible.value = false
        scope.launch { ProgressAnimation(
            fadeAnimatable,
            startOffset,
            endOffset
        ) }
        scope.launch {
            ZeroAnimationContinuation(
                offsetXAnimatable
            )
        }
        scope.launch { OffsetAnimation(offsetYAnimatable,onFinished,trigger) }
        scope.launch { OffsetAnimationAndHide(scaleAnimatable,onFinished,trigger,config) }
    }

}
