/*
 * Animates the given float animatable back to 0 with the default animation spec.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun AnimateToZeroAnimation(progress: Animatable<Float, AnimationVector1D>) {
    progress.animateTo(0f)
}
