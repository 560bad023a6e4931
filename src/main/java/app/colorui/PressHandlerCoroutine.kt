/*
 * Runs a tap detector in a pointer-input scope and calls onTap on each tap.
 */
package app.colorui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.PressHandlerCoroutine(onTap: () -> Unit) {
    detectTapGestures { onTap() }
}
