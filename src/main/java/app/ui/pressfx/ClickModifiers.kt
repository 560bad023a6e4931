/*
 * Click modifiers that route a tap to onClick through one of several handlers, plus a helper that
 * adds top padding equal to the status bar height. applyClickEffect picks the handler by
 * ClickType. The other extensions fix default delays and forward to pressClickable, hoverClickable
 * or the composed PressScaleModifier.
 */
package app.ui.pressfx

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.res.ResHelper as ScreenMetrics

fun Modifier.applyClickEffect(
    clickType: ClickType,
    pressedScale: Float = 0.7f,
    onClick: () -> Unit,
): Modifier {
    val baseModifier = when (clickType) {
        ClickType.Click -> {
            clickable { onClick() }
        }

        ClickType.ClickableWithTimeout -> {
            clickableWithTimeout(onClick = onClick)
        }

        ClickType.PressedScale -> {
            pressScale(pressedScale = pressedScale, onClick = onClick)
        }

        ClickType.FlickBack -> {
            debouncedClick(onClick)
        }
    }
    // Keyed on Unit, so the gesture block starts once and keeps the onClick it captured then. It
    // calls onClick only when detectTapDownAndUp reports success as false.
    return baseModifier.pointerInput(Unit) {
        detectTapDownAndUp { _, success ->
            if (!success) {
                onClick()
            }
        }
    }
}

/**
 * Fixed at a 500 ms delay and always enabled; only onClick can be set.
 */
fun Modifier.debouncedClick(
    onClick: () -> Unit,
): Modifier = pressClickable(500L, true, onClick)

fun Modifier.clickableWithTimeout(
    delayMillis: Long = 500L,
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = hoverClickable(delayMillis, enabled, onClick)

fun Modifier.pressScale(
    delayMillis: Long = 500L,
    pressedScale: Float = 0.7f,
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = composed(factory = PressScaleModifier(pressedScale, delayMillis, enabled, onClick))

/**
 * Dividing the pixel height by density converts it to dp.
 */
fun Modifier.fixStatusBarPadding(): Modifier = this.then(
    Modifier.padding(0.dp, (ScreenMetrics.statusBarHeight / ScreenMetrics.density).dp, 0.dp, 0.dp)
)
