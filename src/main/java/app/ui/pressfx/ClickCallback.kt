/*
 * A click handler whose behaviour is chosen by an integer mode. Modes 0 and 1 (press and hover)
 * flip a shared boolean state when the timeout is positive, then run the wrapped callback. Any
 * other mode drives a ProgressTracker. The private constructor stores the callback and key
 * untyped, and each public constructor fixes which types go with which mode, so the casts in
 * invoke rely on that pairing.
 */
package app.ui.pressfx

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref.LongRef
import progress.ProgressTracker

class ClickCallback private constructor(
  private val loadingBehavior: Int,
  private val timeout: Long,
  private val callback: Any,
  private val key: Any
): () -> Unit {

  constructor(timeout: Long, callback: () -> Unit, key: MutableState<Boolean>, loadingBehavior: Int) :
    this(loadingBehavior, timeout, callback, key)

  constructor(resultBinding: LongRef, key: ProgressTracker, timeout: Long) :
    this(2, timeout, resultBinding, key)

  override fun invoke(){
    when(loadingBehavior) {
      0 -> {
        if(timeout > 0L){
          @Suppress("UNCHECKED_CAST")
          key as MutableState<Boolean>
          key.value = !key.isPressed
        }
        @Suppress("UNCHECKED_CAST")
        callback as () -> Unit
        callback()
      }

      1 -> {
        if(timeout > 0L){
          @Suppress("UNCHECKED_CAST")
          key as MutableState<Boolean>
          key.value = !key.isHovered
        }
        @Suppress("UNCHECKED_CAST")
        callback as () -> Unit
        callback()
      }

      else -> {
        val enabled = callback as LongRef
        val control = key as ProgressTracker

        // The tracker's timeout hook runs only for a positive LongRef value; the progress, reset,
        // finish and state steps always run in this order.
        if(enabled.element > 0L){
          control.onTimeout(timeout)
        }

        control.onProgress(timeout)
        control.reset()
        control.finish()
        control.state = 1
      }
    }
  }
}
