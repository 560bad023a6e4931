/*
 * Animates the value from its current position to 99 over 12.5 seconds with fast-out-slow-in
 * easing, suspending until it ends or is cancelled.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun ExpandAnimation(sizeAnimatable: Animatable<Float, AnimationVector1D>) {
    sizeAnimatable.animateTo(
        targetValue = 99f,
        animationSpec =
            tween(
                durationMillis = 12500,
                easing = FastOutSlowInEasing,
            ),
    )
}
