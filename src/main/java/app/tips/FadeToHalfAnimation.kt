package app.tips

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/**
 * Animate the value to 0.5f over 350 ms.
 */
suspend fun FadeToHalfAnimation(animatable: Animatable<Float, *>) =
	animatable.animateTo(0.5f, animationSpec = tween(350, easing = FastOutSlowInEasing))
