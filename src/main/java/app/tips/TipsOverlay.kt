/*
 * Plays a one-shot tips animation and draws the tips badge with a count bubble. animatedTips shows
 * nothing until the DelayedTask's visible state is true. While that state is true, it runs a
 * sequence of five animatables, and four of them feed a graphics layer built by ViewUpdateAction
 * on the badge. Partway through, it clears a flag that tipsBadge uses to fade the bubble out, and
 * it calls tipsPosition only after every animation has ended. tipsBadge draws the icon with a red
 * circular bubble showing the count followed by "+".
 */
package app.tips

import app.ui.ViewUpdateAction
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.sp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.colorui.ContentContainer
import app.colorui.DelayedTask
import app.colorui.ImagePainters.loadPainter as imagePainter
import app.dimen.DimenRes
import app.dimen.DrawableRes
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.pressfx.clickableWithTimeout as clickableNoEffect
import app.theme.AppColors
import app.theme.AppTypography

object TipsOverlay {
    /**
     * The remembered state and animatables exist only while visibleState stays true. If it turns
     * false and then true again, composition discards them and the LaunchedEffect restarts the
     * sequence from zero.
     */
    @Composable
    fun animatedTips(
        animatedState: DelayedTask,
        tipsPosition: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        if (animatedState.visibleState.value) {
            var colorOffset by remember { mutableStateOf(Offset.Zero) }
            var tipsVisible by remember { mutableStateOf(true) }
            val colorOffsetDp = dimensionResource(DimenRes.color_tips_big_size)
            val colorOffsetDpEnd = dimensionResource(DimenRes.color_tips_big_size)
            val colorSize = dimensionResource(DimenRes.color_icon_size)
            // All five animatables start at 0. offsetXY, pulseScale and flyColor are driven toward
            // 1, while flyRotation goes to a random whole value from 300 to 740.
            val offsetXY = remember { Animatable(0f) }
            val flyRotation = remember { Animatable(0f) }
            val pulseScale = remember { Animatable(0f) }
            val flyColor = remember { Animatable(0f) }
            val tint = remember { Animatable(0f) }
            // Runs once each time this branch enters composition. coroutineScope returns only
            // after all of its child launches finish. Approximate timeline: rotation runs 300–1000
            // ms and offsetXY 300–1300 ms; the first pulse ends near 1610 ms; tipsVisible turns
            // false near 2210 ms; flyColor ends near 5610 ms.
            LaunchedEffect(Unit) {
                coroutineScope {
                    // Launched so the rotation runs alongside offsetXY. offsetXY is awaited
                    // inline, so the pulse waits for it.
                    launch {
                        flyRotation.animateTo(
                            targetValue = (300..740).random().toFloat(),
                            animationSpec = tween(700, 300, easing = LinearEasing),
                        )
                    }
                    offsetXY.animateTo(
                        targetValue = 1f,
                        animationSpec = tween(1000, 300, easing = LinearOutSlowInEasing),
                    )
                    // Clamps pulseScale to the 0..1 range before both pulses.
                    pulseScale.updateBounds(0f, 1f)
                    pulseScale.animateTo(
                        targetValue = 1f,
                        animationSpec = tween(300, 10, easing = LinearEasing),
                    )
                    // Resets the value so that the second pulse runs again from 0 instead of
                    // finishing immediately at its target.
                    pulseScale.snapTo(0f)
                    launch {
                        pulseScale.animateTo(
                            targetValue = 1f,
                            animationSpec = tween(1000, 30, easing = LinearOutSlowInEasing),
                        )
                        pulseScale.snapTo(0f)
                    }
                    launch {
                        flyColor.animateTo(
                            targetValue = 1f,
                            animationSpec = tween(1000, 3000, easing = LinearOutSlowInEasing),
                        )
                        flyColor.snapTo(0f)
                    }
                    // This delay runs alongside the two launches just started. After 600 ms,
                    // clearing tipsVisible makes tipsBadge fade the count bubble out.
                    delay(600)
                    tipsVisible = false
                }
                // Runs only after coroutineScope has waited for flyColor's 3000 ms delay and 1000
                // ms tween, so it follows every animation.
                tipsPosition()
            }
            Box(
                modifier = Modifier.fillMaxSize().clickableNoEffect {}, // 防止动画过程多次点击
                contentAlignment = Alignment.Center,
            ) {
                ContentContainer {
                    ColoredSpacer(tint)
                }
                // requestCode becomes the count shown in the bubble. onGloballyPositioned stores
                // the badge's top-left corner within its parent after each layout. The
                // ViewUpdateAction built from the four animatables and 20 is cast to the block
                // type that graphicsLayer expects.
                tipsBadge(
                    animatedState.requestCode, tipsVisible, Modifier
                        .onGloballyPositioned { coordinates ->
                            colorOffset = coordinates.boundsInParent().topLeft
                        }
                        .size(colorOffsetDp)
                        .graphicsLayer(
                            ViewUpdateAction(flyRotation, offsetXY, pulseScale, flyColor, 20) as GraphicsLayerScope.() -> Unit
                        ),
                )
            }
        }
    }

    /**
     * For example, a count of 5 shows "5+". The bubble's opacity follows active through a 300 ms
     * tween.
     */
    @Composable
    fun tipsBadge(count: Int, active: Boolean, modifier: Modifier) {
        // Fades the count bubble in and out with the active flag
        val tipsVisible by animateFloatAsState(
            targetValue = if (active) 1f else 0f,
            animationSpec = tween(300, easing = FastOutLinearInEasing),
            label = "",
        )
        // Uses the caller's modifier, so the size and layer transforms from animatedTips move the
        // icon and the bubble together.
        Box(modifier, contentAlignment = Alignment.TopStart) {
            Image(
                imagePainter(DrawableRes.icon_tips_big),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
            // The bubble is pinned to the top-end corner, inset by the top and end dimension
            // resources, and sized by its own dimension.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = dimensionResource(DimenRes.color_tips_big_num_top),
                        end = dimensionResource(DimenRes.color_tips_big_num_end),
                    )
                    .size(dimensionResource(DimenRes.color_tips_big_num_size))
                    .graphicsLayer {
                        // Reading the animated alpha inside the layer block means each frame only
                        // updates the layer instead of recomposing the bubble.
                        alpha = tipsVisible
                    },
                contentAlignment = Alignment.Center,
            ) {
                Spacer(
                    modifier = Modifier.fillMaxSize()
                        .background(Color(0xFFE74B4B), CircleShape),
                )
                val display = count.toString() + "+"
                // The font size reuses the dimension's dp number as sp, so a 12 dp resource gives
                // 12 sp text, which still scales with the user's font setting.
                Text(
                    text = display,
                    style = TextStyle(
                        color = AppColors.textColor,
                        fontSize = (
                            dimensionResource(DimenRes.color_tips_big_num_text_size)
                        ).value.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppTypography.dinFamily,
                    ),
                )
            }
        }
    }
}
