/*
 * Animates a float toward the horizontal distance between a freshly provided offset and a stored
 * one, over 550ms with FastOutSlowIn easing.
 */
package app.tips

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

suspend fun OffsetAnimation(animatable: Animatable<Float, AnimationVector1D>, offsetProvider: () -> Offset, offsetState: MutableState<Offset>) {
    // offsetProvider is read once, at the start, so later changes in that offset do not retarget
    // the animation.
    animatable.animateTo(targetValue = offsetProvider().x-offsetState.value.x, animationSpec = tween(100*550/100, easing = FastOutSlowInEasing))
}
