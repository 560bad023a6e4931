/*
 * Waits five seconds, then animates the value linearly to 0 over 500 ms, then calls onFinished. If
 * the coroutine is cancelled before that point, the callback is skipped.
 */
package app.tips

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import app.colordetail.PaintActionLambda
import kotlinx.coroutines.delay

suspend fun Animatable<Float, AnimationVector1D>.delayedFadeOut(onFinished: PaintActionLambda) {
  delay(5000)
  animateTo(0f, tween(500, easing = LinearEasing))
  onFinished.invoke()
}
