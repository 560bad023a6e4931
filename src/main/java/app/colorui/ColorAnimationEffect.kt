/*
 * Fades a dialog scrim colour, or simply waits the same duration, then reports completion only
 * when the dialog is hiding.
 */
package app.colorui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

internal suspend fun ColorAnimationEffect(
    dialogProperties: DialogProperties2,
    color: Animatable<Color, AnimationVector4D>,
    finishedCallback: () -> Unit,
    isShowing: MutableState<Boolean>
) {
    // Only when decorFitsSystemWindows is set does the colour animate: to black at 0.45 alpha
    // while showing, or to transparent while hiding.
    if (dialogProperties.decorFitsSystemWindows) {
        color.animateTo(
            if (isShowing.value) Color.Black.copy(alpha = 0.45f) else Color.Transparent,
            tween(dialogProperties.animationDurationMillis)
        )
    } else {
        kotlinx.coroutines.delay(dialogProperties.animationDurationMillis.toLong())
    }
    // Checked after the wait, so finishedCallback runs once the hide duration has fully elapsed.
    if (!isShowing.value) finishedCallback.invoke()
}
