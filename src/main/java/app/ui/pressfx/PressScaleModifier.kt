/*
 * Builds the factory that pressScale passes to composed, so each element gets its own remembered
 * press state. pressInputLauncher updates that state, and the state animates scale between
 * pressedScale and 1f. Clicks still go through clickableWithTimeout with the same delay and
 * enabled flag.
 */
package app.ui.pressfx

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

fun PressScaleModifier(
    pressedScale: Float,
    delayMillis: Long,
    enabled: Boolean,
    onClick: () -> Unit,
): @Composable Modifier.() -> Modifier = {
    val pressState = remember { mutableStateOf(PressState.Idle) }
    val scale by animateFloatAsState(
        if (pressState.value == PressState.Pressed) pressedScale else 1f,
        label = "",
    )
    graphicsLayer {
        // Set in graphicsLayer, so scaling changes drawing only and leaves the layout size
        // unchanged.
        scaleX = scale
        scaleY = scale
    }.clickableWithTimeout(delayMillis, enabled, onClick)
        .pointerInput(pressState.value) {
            // Keyed on pressState.value, so the gesture block restarts on each state change.
            pressInputLauncher(pressState)
        }
}
