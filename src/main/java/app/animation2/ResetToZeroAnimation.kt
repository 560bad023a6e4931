/*
 * Animates the given animatable to 0 rather than jumping there instantly.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun ResetToZeroAnimation(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(0f)
}
