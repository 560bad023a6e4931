/*
 * Fades an element out once it should no longer be shown, then marks it as hidden.
 */
package app.anim

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

public suspend fun VisibilityUpdate(
    alphaState: AnimationState<Float, AnimationVector1D>,
    showState: State<Boolean>,
    visibleState: MutableState<Boolean>,
    hiddenState: MutableState<Boolean>,
) {
    // This is the same as !show && visible. With show false and visible true, alpha animates to 0
    // over 1250 ms and hiddenState becomes true; any other combination does nothing.
    if (!(showState.value || !visibleState.value)) {
        alphaState.animateTo(
            0.0f,
            tween(
                durationMillis = 1250,
                delayMillis = 0,
                easing = FastOutLinearInEasing,
            ),
        )
        hiddenState.value = true
    }
}
