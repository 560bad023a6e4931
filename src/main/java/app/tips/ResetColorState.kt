package app.tips

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/**
 * Reset color to Black and progress to 0, ignoring the passed value.
 */
private class ResetColorState(
	private val colorState: MutableState<Color>,
	private val progressState: MutableFloatState,
) : Function1<Float, Unit> {
	/**
	 * p1 is unused, and every call resets both states whatever Float is passed.
	 */
	override fun invoke(p1: Float) {
		colorState.value = Color.Black
		progressState.floatValue = 0f
	}
}
