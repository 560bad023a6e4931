/*
 * Performs one press transition: from any non-pressed state it waits for a pointer down and sets
 * Pressed, and from Pressed it waits for release or cancellation and sets Idle.
 */
package app.completed.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import app.ui.pressfx.PressState

internal class PressStateTracker(private val pressState: MutableState<PressState>) {
    suspend fun AwaitPointerEventScope.run() {
        val currentPressState = if (pressState.value != PressState.Pressed) {
            // With requireUnconsumed false, the down still counts even if click handling has
            // already consumed it.
            awaitFirstDown(requireUnconsumed = false)
            PressState.Pressed
        } else {
            waitForUpOrCancellation(PointerEventPass.Main)
            PressState.Idle
        }
        pressState.value = currentPressState
    }
}
