/*
 * Drives a progress animatable to 99 over a long tween, the slow form of FastProgressAnimation.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun SlowProgressAnimation(progress: Animatable<Float, AnimationVector1D>) {
    // 12500 ms with FastOutSlowInEasing, so progress rises quickly then creeps toward 99.
    progress.animateTo(99f, tween(durationMillis = 12500, easing = FastOutSlowInEasing))
}
