/*
 * Turns each pointer gesture into one callback call carrying the first down's position and whether
 * the gesture ended in a release.
 */
package app.ui.pressfx

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * For each gesture, [onTap] gets the down position and whether it ended in a release (false when it
 * was cancelled or taken by another handler).
 */
suspend fun PointerInputScope.detectTapDownAndUp(onTap: (Offset, Boolean) -> Unit) = awaitEachGesture {
    // Downs that other handlers have already consumed are still taken.
    val down = awaitFirstDown(requireUnconsumed = false)
    onTap(down.position, waitForUpOrCancellation() != null)
}
