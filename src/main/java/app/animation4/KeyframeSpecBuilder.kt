package app.animation4

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.KeyframesSpec

// Keyframes of the pulse progress over the whole duration
class KeyframeSpecBuilder(
    private val startValue: Float,
    private val endValue: Float
): (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {
    /**
     * Both values are truncated to Int for the times. With 1000 and 250, progress reaches 0.25 at
     * time 250. A startValue of 0 makes the ratio non-finite.
     */
    override fun invoke(cfg: KeyframesSpec.KeyframesSpecConfig<Float>) {
// Duration of the whole animation
      cfg.durationMillis = startValue.toInt()
// Progress starts at zero
        cfg.run { 0f at 0 }
// At the end of the first phase the progress equals its share of the duration
        cfg.run {
            endValue / startValue at endValue.toInt() using FastOutLinearInEasing
        }
// Progress reaches 1 at the end of the duration
        cfg.run {
            1f at cfg.durationMillis using CubicBezierEasing(0.32f, 0f, 0.67f, 0f)
        }
    }
}
