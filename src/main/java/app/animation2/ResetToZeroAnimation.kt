package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Springs back to 0 with the default spec rather than jumping.
 */
private suspend fun resetToZeroAnimation(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(0f)
}
