package app.animation4

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.EasingKt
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
      cfg.a = startValue.toInt()
// Progress starts at zero
        cfg.a(0, 0f)
// At the end of the first phase the progress equals its share of the duration
        cfg.a(
            endValue.toInt(), endValue / startValue
        ).b = EasingKt.c
// Progress reaches 1 at the end of the duration
        cfg.a(
            cfg.a, 1f
        ).b = CubicBezierEasing(0.32f, 0f, 0.67f, 0f)
    }
}
