/*
 * Runs one press-tracking step inside a pointer event scope by delegating to PressStateTracker,
 * which updates the shared pressState.
 */
package app.completed.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.pressfx.PressState

internal class PointerPressHandler(private val pressState: MutableState<PressState>) {
    suspend fun PointerInputScope.run() {
        awaitPointerEventScope {
            with(PressStateTracker(pressState)) {
                run()
            }
        }
    }
}
