/*
 * Supplies a scale factor for one save state: the animatable's value divided by 100 while that
 * state is saving, and 1 otherwise. All three type branches compute the same result.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import app.color.SaveStateSaving

class ScaleProvider(
    private val type: Int,
    private val isSaving: State<Any?>,
    private val animatable: Animatable<Float, AnimationVector1D>,
) : () -> Float {
    override fun invoke(): Float = when (type) {
        // For example, a value of 50 gives 0.5. Once the state leaves saving, even for succeeded,
        // the result jumps straight back to 1.
        0 -> if (isSaving.value == SaveStateSaving) animatable.value / 100f else 1.0f
        1 -> if (isSaving.value == SaveStateSaving) animatable.value / 100f else 1.0f
        else -> if (isSaving.value == SaveStateSaving) animatable.value / 100f else 1.0f
    }
}
