/*
 * Runs the tap collector in a pointer-event scope. The outer coroutine context is captured first
 * so that the collector's loop stops once that coroutine is cancelled.
 */
package app.ui.pressfx

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.coroutineContext

internal suspend fun PointerInputScope.tapTimeoutLauncher(
  touchSlop: Float,
  onTimeout: () -> Unit
) {
  val scopeContext = coroutineContext
  awaitPointerEventScope {
    tapTimeoutCollector(
      context = scopeContext,
      touchSlop = touchSlop,
      onTimeout = onTimeout
    )
  }
}
