/*
 * Renders a tip button that slides in from the left and back out as showAnim toggles. Inside, one
 * infinite transition drives two values: a linear 0-to-1 progress that restarts every
 * AppConfig.tipsInterval seconds and is handed to the progress image, and a 1-to-1.2 scale that
 * pulses the whole tip. The outer box is clickable and calls onItemClick.
 */
package app.tips

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource
import app.colordetail.ShowHintAction
import app.colorui.ImageComponents.composeImageBox
import app.dimen.DimenRes
import app.dimen.DrawableRes
import app.ui.pressfx.clickableWithTimeout
import billing.AppConfig

object TipsAnimation {
@Composable
fun showTips(showAnim: MutableState<Boolean>, onItemClick: ShowHintAction) {
    val duration = 500

    // The offset lambda maps the full width to its negative, so a 120px-wide tip starts at x =
    // -120 and slides right into place, and exit mirrors this back to the left.
    val enter = slideInHorizontally(tween(duration)) { -it }
    val exit = slideOutHorizontally(tween(duration)) { -it }

    // visible reads showAnim.value during composition, so flipping the state recomposes and runs
    // enter or exit, while the padding sits outside the sliding content.
    AnimatedVisibility(
        visible = showAnim.value,
        modifier = Modifier
            .padding(
                start = dimensionResource(DimenRes.tips_anim_start),
                top = dimensionResource(DimenRes.tips_anim_top)
            ),
        enter = enter,
        exit = exit
    ) {
        showTipsContent(onItemClick = onItemClick)
    }
}

@Composable
fun showTipsProgress(state: State<Float>, modifier: Modifier) {
    // The State object is passed on rather than its value, so this function does not itself read
    // the progress on each frame.
    composeImageBox(
        id = DrawableRes.img_tip_progress,
        modifier = modifier.size(
            width = dimensionResource(DimenRes.tips_anim_progress_box_width),
            height = dimensionResource(DimenRes.tips_anim_progress_box_height)
        ),
        content = { BackgroundProgressLambda(state).invoke(this) }
    )
}

@Composable
fun showTipsContent(onItemClick: ShowHintAction) {
    // Both animations share this transition and run as long as the content stays composed; the
    // progress tween is tipsInterval seconds in ms, so 5 gives 5000.
    val transition = rememberInfiniteTransition("")
    // Progress of the tip display, runs once per display interval
    val startAlpha = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween((AppConfig.tipsInterval * 1000L).toInt(), easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )
    // Pulsing scale of the whole tip
    val endScale by transition.animateFloat(
        initialValue = 1f,
        targetValue = 1.2f,
        label = "",
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 500,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Reverse
        )
    )
    val onItemClickModifier =  Modifier
        .size(dimensionResource(DimenRes.tips_anim_border_size))
        .clickableWithTimeout(onClick = { onItemClick() })

    Box(
        modifier = onItemClickModifier
            .graphicsLayer {
                // Reading endScale inside the graphicsLayer block defers the read to the draw
                // phase, so the pulse redraws without recomposing, and the scale leaves the layout
                // size at the border size; with Reverse, one grow-and-shrink cycle takes 1000 ms.
                scaleX = endScale
                scaleY = endScale
            }
    ) {
        // The inner box is centered in the clickable area; the icon sits at its top center and the
        // progress bar at its bottom center.
        Box(
            modifier = Modifier
                .size(dimensionResource(DimenRes.tips_anim_box_size))
                .align(Alignment.Center)
        ) {
            composeImageBox(
                id = DrawableRes.icon_tips,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .size(
                        dimensionResource(DimenRes.tips_anim_tip_size)
                    ),
                content = TipIconBox
            )
            showTipsProgress(
                modifier = Modifier
                    .align(Alignment.BottomCenter),
                state = startAlpha)
        }
    }
}
}
