/*
 * Animates the given float animatable to 1 with its default animation spec, suspending until done.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun AnimateToOneAnimation(progress: Animatable<Float, AnimationVector1D>) {
    progress.animateTo(1f)
}
