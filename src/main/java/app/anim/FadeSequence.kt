/*
 * Runs a splash animation on the caller's scope. Alpha first fades in over one second and then
 * holds for half a second. After that, the fade-out and the scale-up run at the same time in child
 * coroutines. The function returns once it has launched them, while the children keep running in
 * the receiver scope.
 */
package app.anim

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public suspend fun CoroutineScope.FadeSequence(
    alphaState: AnimationState<Float, AnimationVector1D>,
    scaleState: AnimationState<Float, AnimationVector1D>,
    visibleState: MutableState<Boolean>,
) {
    alphaState.animateTo(
        1.0f,
        tween(
            durationMillis = 1000,
            delayMillis = 0,
            easing = FastOutLinearInEasing,
        ),
    )
    // animateTo suspends until the fade-in finishes, so this pause starts only once alpha has
    // reached 1.
    kotlinx.coroutines.delay(500)
    // Launched rather than awaited so that the scale animation starts at the same moment as the
    // fade-out.
    launch {
        alphaState.animateTo(
            0.0f,
            tween(
                durationMillis = 1000,
                delayMillis = 0,
                easing = FastOutLinearInEasing,
            ),
        )
    }
    launch {
        scaleState.animateTo(
            1.0f,
            tween(
                durationMillis = 1000,
                delayMillis = 0,
                easing = FastOutLinearInEasing,
            ),
        )
        // The flag flips about 3500 ms after the start: 1000 ms fade-in, 500 ms hold, 1000 ms
        // scale and this 1000 ms wait.
        kotlinx.coroutines.delay(1000)
        visibleState.value = true
    }
}
