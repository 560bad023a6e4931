/*
 * Same as SnapOffsetXAnimation: animates to startOffset.x with the default spec, ignoring y.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset

suspend fun SnapOffsetXAnimationB(animatable: Animatable<Float, AnimationVector1D>, startOffset: Offset) {
    animatable.animateTo(startOffset.x)
}
