// Stand-in for DivKit's fade animation model and its defaults (obfuscated root kept; DivKit is not in the build).
package zk

import nk.Expression

class AnimationDefaults(val alpha: Expression, val duration: Expression, val interpolator: Expression, val startDelay: Expression) {
    companion object {
        val DEFAULT_ALPHA = Expression(0.0)
        val DEFAULT_DURATION = Expression(200L)
        val DEFAULT_INTERPOLATOR = Expression(InterpolatorType.EASE_IN_OUT)
        val DEFAULT_START_DELAY = Expression(0L)
        val ALPHA_VALIDATOR: (Any) -> Boolean = { it as Double in 0.0..1.0 }
        val DURATION_VALIDATOR: (Any) -> Boolean = { it as Long >= 0L }
        val START_DELAY_VALIDATOR: (Any) -> Boolean = { it as Long >= 0L }
        val INTERPOLATOR_TYPE_HELPER: (Any) -> Boolean = { it is InterpolatorType }
    }
}
