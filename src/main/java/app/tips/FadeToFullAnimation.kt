package app.tips

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/**
 * Animate the value to 1f over 350 ms.
 */
suspend fun FadeToFullAnimation(animatable: Animatable<Float, *>) =
	animatable.animateTo(1f, animationSpec = tween(350, easing = FastOutSlowInEasing))
