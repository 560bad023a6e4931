/*
 * Wraps content in a two-phase pulse driven by one Animatable that runs from 0 to 1. Its value is
 * stretched over shakeDuration plus burstDuration: the content jitters during the first span, then
 * shrinks and fades while a particle burst plays. A BoundsTracker feeds the content's size and
 * doubled bounds back into state that the particle field reads. A LaunchedEffect keyed on
 * dimensions hands the Animatable to PulseControllerEffect, which drives the timeline.
 */
package app.animation4

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import java.util.Random

// Shakes the content, then fades it out while a particle burst plays over it
object PulseEffect {
    @Composable
    fun drawPulse(
        modifier: Modifier,
        color: Long,
        controller: ColoredItem,
        dimensions: ColorType,
        progress: Float?,
        onClick: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        val coroutineScope = rememberCoroutineScope()
// Bounds of the content, scaled around their center
        val rectState = remember {
            mutableStateOf(value = Rect.Zero) }

        val is_ready = remember {
            Animatable(0f) }
        // Reading value during composition makes the whole body recompose on every animation
        // frame.
        val animationValueAsState = is_ready.value

        val safeMainFrame = dimensions.shakeDuration
        // With shakeDuration 300 and burstDuration 700, the timeline is 1000 units, so an
        // Animatable value of 0.35 lands at 350, inside the burst.
        val totalFrame = safeMainFrame + dimensions.burstDuration
// Current position on the timeline of both phases
        val safeAnimationValue = totalFrame * animationValueAsState
// Measured size of the content
        val sizeState = remember {
            mutableStateOf(value = IntSize.Zero) }

        Box(
            modifier = modifier,
            contentAlignment = Alignment.a
        ) {
// Particle burst after the shake phase
        if (safeAnimationValue > safeMainFrame) {
            // Particles appear once the timeline passes the shake span; their scale comes from the
            // position within the remaining span, such as 350 within 300..1000.
            ParticleField.drawParticles(
                scale = ColorPlayContent.mapRange(safeAnimationValue, safeMainFrame, totalFrame, 0f, 1f),
                colorA = color,
                colorB = sizeState.value,
                bound = rectState.value
            )
        }
// Content shrinks and fades during the first 75 units after the shake phase
        val contentScale = if (safeAnimationValue < safeMainFrame) {
            1f
        } else if (safeAnimationValue > safeMainFrame + 75) {
            0f
        } else {
            // At 350 with a 300-unit shake the offset is 50, which the mapping takes from 1 down
            // toward 0 over the range 0..75.
            ColorPlayContent.mapRange(safeAnimationValue - safeMainFrame, 0f, 75f, 1f, 0f)
        }
        // The key is a constant, so one tracker is kept for the composable's lifetime and keeps
        // writing into the same two states.
        val boundsTracker = remember(2f) {
            BoundsTracker(sizeState, 2f, rectState) }
        // scale and alpha only change drawing, so the tracker still sees the unscaled layout size.
        var contentModifier = Modifier.wrapContentSize()
            .onGloballyPositioned(boundsTracker)
            .scale(contentScale)
            .alpha(contentScale)

// Random jitter while shaking
        if (safeAnimationValue > 0f && safeAnimationValue < safeMainFrame) {
            val random = remember {
                Random() }
            // Each recomposition during the shake draws new offsets within ±2.5% of the measured
            // size, such as up to 5 dp either way for a 200-pixel-wide element.
            contentModifier = contentModifier.offset(
                ((random.nextFloat() - 0.5f) * sizeState.value.width * 0.05f).dp,
                ((random.nextFloat() - 0.5f) * sizeState.value.height * 0.05f).dp
            )
        }
            Box(
                modifier = contentModifier,
                contentAlignment = Alignment.a
            ) {
                content()
            }
        }

// Drives the progress animation from the controller
        LaunchedEffect(
            dimensions,
            block = PulseControllerEffect(controller, coroutineScope, is_ready, totalFrame, safeMainFrame, onClick)
        )
    }

}
