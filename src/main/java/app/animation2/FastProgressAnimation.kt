/*
 * Drives a progress animatable to 99, not 100, over a fixed short tween.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun FastProgressAnimation(progress: Animatable<Float, AnimationVector1D>) {
    // FastOutSlowInEasing makes most of the 800 ms change happen early and slows toward 99.
    progress.animateTo(99f, tween(durationMillis = 800, easing = FastOutSlowInEasing))
}
