/*
 * Jumps the animatable to 0 at once, with no animation frames.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun ResetToZeroSnap(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.snapTo(0f)
}
