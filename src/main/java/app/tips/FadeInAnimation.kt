/*
 * Snaps the value to 0, then animates it linearly to 1 over 500 ms, so each call restarts the
 * fade.
 */
package app.tips

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

suspend fun Animatable<Float, AnimationVector1D>.fadeInAnimation() {
  snapTo(0f)
  animateTo(1f, tween(500, easing = LinearEasing))
}
