package app.tips

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/**
 * Animate the value to the ratio of currentStep to totalSteps over 500 ms.
 */
suspend fun ProgressAnimation(animatable: Animatable<Float, *>, currentStep: Float, totalSteps: Float) =
	animatable.animateTo(
		targetValue = currentStep / totalSteps,
		animationSpec = tween(500, easing = FastOutSlowInEasing)
	)
