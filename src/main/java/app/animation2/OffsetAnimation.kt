/*
 * Animates the x value toward the start offset's x with Animatable's default spring, suspending
 * until it settles or is cancelled.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset

suspend fun OffsetAnimation(
    xAnimatable: Animatable<Float, AnimationVector1D>,
    startOffset: Offset,
) {
    xAnimatable.animateTo(startOffset.x)
}
