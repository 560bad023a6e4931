/*
 * Detects taps in a loop while the given context is active. It waits for a press in which every
 * change is down, then reads events until a release in which all changes went up. It fires
 * onTimeout when the first pointer moved less than the slop on both axes, and consumes that
 * release change so other handlers see it as handled.
 */
package app.ui.pressfx

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.changedToUp as b
import kotlin.coroutines.CoroutineContext
import kotlin.math.absoluteValue
import kotlinx.coroutines.isActive

internal suspend fun AwaitPointerEventScope.tapTimeoutCollector(
  context: CoroutineContext,
  touchSlop: Float,
  onTimeout: () -> Unit,
) {
  while(context.isActive) {
    val pressEvent = awaitPointerEvent(PointerEventPass.Initial)
    if(pressEvent.type != PointerEventType.Press) continue

    val isOneFinger = pressEvent.changes.all { it.pressed }
    if(!isOneFinger) continue

    var releaseEvent = pressEvent
    val tapPosition = pressEvent.changes[0].position
    do {
      // Releases are read in the Main pass, and any moves in between are skipped.
      releaseEvent = awaitPointerEvent(PointerEventPass.Main)
    } while(releaseEvent.type != PointerEventType.Release || !releaseEvent.changes.all { it.b() })

    val dragAmount = (releaseEvent.changes[0].position - tapPosition)
    // A negative slop means half of the platform touch slop
    val touchSlop = if(touchSlop < 0f) viewConfiguration.touchSlop / 2 else touchSlop

    val isWithinTouchSlop = dragAmount.x.absoluteValue < touchSlop &&
      dragAmount.y.absoluteValue < touchSlop

    if(isWithinTouchSlop) {
      releaseEvent.changes[0].consume()
      onTimeout()
    }
  }
}
