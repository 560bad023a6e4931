/*
 * Slides a float to the vertical distance between a provided offset and a start offset, then marks
 * the given DelayedTask as finished and hidden.
 */
package app.tips

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseInCubic
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.colorui.DelayedTask
import app.thread.AppThreads

suspend fun OffsetAnimationAndHide(animatable: Animatable<Float, AnimationVector1D>, offsetProvider: () -> Offset, startOffsetState: MutableState<Offset>, stateHolder: DelayedTask) {
    // Suspends until the 550ms EaseInCubic animation ends. The steps below only run if it
    // completes.
    animatable.animateTo(targetValue = offsetProvider().y-startOffsetState.value.y, animationSpec = tween(100*550/100, easing = EaseInCubic))
    // The pending UI task is removed and the task is flagged as cancelled before visibility drops,
    // and only then does the callback run.
    AppThreads.removeFromUi(stateHolder.pendingTask)
    stateHolder.cancelled=true
    stateHolder.visibleState.value = false
    stateHolder.callback?.invoke()
}
