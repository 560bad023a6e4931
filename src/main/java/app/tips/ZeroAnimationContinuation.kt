/*
 * Animates a float back to 0 over 550ms with FastOutSlowIn easing, suspending until the animation
 * ends.
 */
package app.tips

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun ZeroAnimationContinuation(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(targetValue = 0f, animationSpec = tween(100*550/100, easing = FastOutSlowInEasing))
}
