/*
 * Animates the offset animatable to startOffset.y with the default spec; x is ignored.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset

suspend fun SnapOffsetYAnimation(offset: Animatable<Float, AnimationVector1D>, startOffset: Offset) {
    offset.animateTo(startOffset.y)
}
