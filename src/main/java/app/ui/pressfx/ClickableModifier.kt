/*
 * Click modifiers that can block repeat clicks for a fixed time. A click flips a remembered
 * boolean to true, which disables the clickable. A LaunchedEffect keyed on that boolean waits for
 * the timeout and then flips it back. pressClickable keeps the default indication, while
 * hoverClickable passes its own interaction source and no indication.
 */
package app.ui.pressfx

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Both extensions return the state's raw value, so they differ only in name.
 */
internal inline val MutableState<Boolean>.isPressed 
  get() = value

internal inline val MutableState<Boolean>.isHovered 
  get() = value

internal fun Modifier.pressClickable(
  timeout: Long,
  enabled: Boolean,
  callback: () -> Unit
): Modifier {
  return composed {
    val pressState = remember {
      mutableStateOf(false)
    }
    // With a timeout of zero or less, no reset effect runs and ClickCallback leaves the flag
    // false, so clicks are never blocked.
    if(timeout > 0L){
      LaunchedEffect(pressState.isPressed){
        resetPressedCoroutine(timeout, pressState)
      }
    }
    clickable(
      enabled = enabled && !pressState.isPressed,
      onClick = remember(timeout, callback) { ClickCallback(timeout, callback, pressState, 0) }
    )
  }
}

internal fun Modifier.hoverClickable(
  timeout: Long,
  enabled: Boolean,
  callback: () -> Unit
): Modifier {
  return composed {
    val hoverState = remember {
      mutableStateOf(false)
    }
    if(timeout > 0L) {
      LaunchedEffect(hoverState.isHovered){
        resetHoveredCoroutine(timeout, hoverState)
      }
    }
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
      interactionSource = interactionSource,
      indication = null,
      enabled = enabled && !hoverState.isHovered,
      onClick = remember(timeout, callback) { ClickCallback(timeout, callback, hoverState, 1) }
    )
  }
}
