/*
 * Builds a Float state on an InfiniteTransition that eases from 0 to 1 over the given duration.
 * Because the repeat mode is Reverse, the next cycle runs back from 1 to 0, and this repeats
 * forever. The keyframe block can split the climb into equal steps, but steps is fixed at 1, so
 * only the first branch runs and its single end keyframe applies.
 */
package app.animation

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * Control points (0.42, 0, 0.58, 1) give the common ease-in-out curve, which is used on every
 * keyframe segment.
 */
private val easeInOutEasing = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)

@Composable
fun InfiniteTransition.createTransitionState(duration: Int, delay: Int = 0): State<Float> {
    val easing = easeInOutEasing
    val steps = 1
    return animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = duration
                delayMillis = 0
                0f at 0 using easing
                // 按步数均分关键帧
                when (steps) {
                    1 -> 1f at duration using easing
                    2 -> {
                        1f / steps at duration / steps using easing
                        1f at duration using easing
                    }
                    3 -> {
                        val stepValue = 1f / steps
                        // The time uses integer division: with duration 1000 and steps 3, the
                        // keyframes land at 333 and 666 ms with values 1/3 and 2/3.
                        val stepTime = duration / steps
                        stepValue at stepTime using easing
                        stepValue * 2 at stepTime * 2 using easing
                        1f at duration using easing
                    }
                    4 -> {
                        val stepValue = 1f / steps
                        val stepTime = duration / steps
                        stepValue at stepTime using easing
                        2 * stepValue at stepTime * 2 using easing
                        stepValue * 3 at stepTime * 3 using easing
                        1f at duration using easing
                    }
                }
            },
            repeatMode = RepeatMode.Reverse,
            initialStartOffset = StartOffset(delay * -1)
        ),
        label = ""
    )
}
