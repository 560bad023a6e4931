/*
 * Starts the save animations for whichever of three buttons is in the saving state, launching each
 * animation in its own coroutine on the given scope so that the x, y, progress and alpha
 * animations run side by side. The states are checked in order first, second, third, so when more
 * than one is saving only the first match is animated. Each saving branch derives a start offset
 * from the button centre and that button's global position and passes it to the x and y offset
 * helpers. If no button is saving and none has succeeded, the final branch hands every animatable
 * to the reset helpers; if any has succeeded, nothing is launched.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import app.color.SaveStateSaving
import app.color.SaveStateSucceeded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Side effect to control animations for all three buttons
fun AnimationController(
    scope: CoroutineScope,
    isSavingFirst: State<Any?>,
    isSavingSecond: State<Any?>,
    isSavingThird: State<Any?>,
    buttonCenterPx: MutableState<Offset>,
    globalPosition: MutableState<Offset>,
    dx: Animatable<Float, AnimationVector1D>,
    dy: Animatable<Float, AnimationVector1D>,
    scaleForX:
        Animatable<
            Float,
            AnimationVector1D,
        >,
    alphaFACross: Animatable<Float, AnimationVector1D>,
    secondGlobalPosition: MutableState<Offset>,
    size: Animatable<Float, AnimationVector1D>,
    saveTextGlobalPosition: MutableState<Offset>,
) {
    if (isSavingFirst.value == SaveStateSaving) {
        // The offset is the button centre relative to this button's position: a centre of (200,
        // 300) and a position of (50, 100) give (150, 200).
        val startOffset = buttonCenterPx.value - globalPosition.value

        // First button saving
        scope.launch { SnapOffsetXAnimation(dx, startOffset) }
        scope.launch { SnapOffsetYAnimationB(dy, startOffset) }
        // The first branch drives scaleForX, while the second and third branches drive size
        // instead.
        scope.launch { FastProgressAnimation(scaleForX) }

        // Each launch that targets an animatable cancels any animation already running on it, so
        // the most recent branch to run decides where the value ends up.
        scope.launch { AnimateToZeroAnimation(alphaFACross) }
    } else if (isSavingSecond.value == SaveStateSaving) {
        val startOffset = buttonCenterPx.value - secondGlobalPosition.value

        // Second button saving
        scope.launch { SnapOffsetXAnimationB(dx, startOffset) }
        scope.launch { SnapOffsetYAnimationC(dy, startOffset) }
        // ExpandAnimation moves size to 99 over 12.5 seconds.
        scope.launch { ExpandAnimation(size) }
        // ResetAnimation springs alphaFACross to 0.
        scope.launch { ResetAnimation(alphaFACross) }
    } else if (isSavingThird.value == SaveStateSaving) {
        val startOffset = buttonCenterPx.value - saveTextGlobalPosition.value

        // Third button saving
        scope.launch { OffsetAnimation(dx, startOffset) }
        scope.launch { SnapOffsetYAnimation(dy, startOffset) }
        scope.launch { SlowProgressAnimation(size) }
        scope.launch { ResetToZeroAnimation(alphaFACross) }
    } else if (isSavingFirst.value != SaveStateSucceeded &&
        isSavingSecond.value !=
        SaveStateSucceeded &&
        isSavingThird.value != SaveStateSucceeded
    ) {
        // This branch is reached only when every state is neither saving nor succeeded. A
        // succeeded state leaves all the animatables wherever they stopped.
        scope.launch { ResetToZeroSnap(dx) }
        scope.launch { ResetToZeroSnapB(dy) }
        scope.launch { ResetToZeroSnapC(scaleForX) }
        scope.launch { ResetToZeroSnapD(size) }
        scope.launch { AnimateToOneAnimation(alphaFACross) }
    }
}
