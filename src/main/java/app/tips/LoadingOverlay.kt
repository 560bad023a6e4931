/*
 * Shows a loading overlay on top of a color detail box and then animates it away. LoadingScreen
 * creates a visibility flag and a DelayedTask and hands both to ColorDetailRenderer, while
 * LoadingIndicator stays composed above it for as long as the flag is true. When the task's
 * visibleState turns true, the overlay first scales toward the size of the box. When that
 * animation ends, its background turns transparent and its content fades out. When the fade ends,
 * the task's callback runs.
 */
package app.tips

import androidx.compose.animation.core.EaseInOutCubic
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintLayout
import app.colordetail.PaintActionLambda
import app.colorui.DelayedTask
import app.dimen.DimenRes
import app.colorui.ContentContainer
import app.theme.AppColors
import app.ui.pressfx.clickableWithTimeout
import com.melnelia.housecolor.model.ColorDetail

@Composable
fun LoadingScreen(
    colorDetail: ColorDetail?,
    renderState: State<Int>,
    onRetryClick: PaintActionLambda,
    onDismiss: PaintActionLambda
) {
    // Readers of retryState are only notified when the value computed from renderState changes.
    val retryState= remember{
        derivedStateOf { renderState.value }
    }
    // The flag starts as true, so the indicator is shown from the first frame. Apart from this
    // function, only the renderer receives it and can hide the indicator.
    val loadingTimer= remember { mutableStateOf(true) }
    val task=remember { DelayedTask() }
    ContentContainer {
        ColorDetailRenderer.RenderColorDetailBox(task,onDismiss,retryState,loadingTimer)
    }
    if (loadingTimer.value) {
        LoadingIndicator(colorDetail, renderState,task,onRetryClick)
    }
}

@Composable
private fun LoadingIndicator(
    colorDetail: ColorDetail?,
    progressState: State<Int>,
    task: DelayedTask,
    retry: PaintActionLambda
) {
    // Starts at 0x0, so sizeFactor is 0 until onGloballyPositioned reports a real size. With a
    // measured width of 1000px and a 200px loading image, the factor is 1000*0.892/200 = 4.46.
    val size= remember { mutableStateOf(IntSize(0,0)) }
    val density = LocalDensity.current
    // Scale at which the overlay matches the loading image size
    val sizeFactor=
       (size.value.width*0.892f)/ with(density){ dimensionResource(DimenRes.color_loading_img_size).toPx() }
    val indicatorColor = remember { mutableStateOf(AppColors.loadingBackground) }
    val characterAlpha = remember { mutableFloatStateOf(1f) }
    // The scale animates from 1 to sizeFactor over 350ms. Its finished listener clears the
    // background and sets the alpha target to 0, which starts hideState. The listener runs
    // whenever this animation ends, including after a return to 1.
    val sizeProgress = animateFloatAsState(
        targetValue = if (task.visibleState.value) sizeFactor else 1f,
        animationSpec = tween(350, easing = EaseInOutCubic),
        finishedListener = {
            indicatorColor.value = Color.Transparent
            characterAlpha.floatValue = 0f
        },
        label = ""
    )
    // This fade only starts once characterAlpha drops to 0 in the scale listener. The callback
    // therefore runs only after both animations have finished.
    val hideState= animateFloatAsState(
        targetValue = characterAlpha.floatValue,
        animationSpec = tween(500, easing = FastOutSlowInEasing),
        finishedListener = {
            task.callback?.invoke()
        },
        label = ""
    )
    // Writing the measured size here changes sizeFactor on the next composition. The click handler
    // swallows touches so the content underneath cannot be reached.
    ConstraintLayout(modifier = Modifier.background(indicatorColor.value).fillMaxSize().onGloballyPositioned {
        size.value=it.size
    }.clickableWithTimeout{
        // Consumes taps on the overlay
    }) {
        LoadingBoxContent(
            colorDetail,
            progressState,
            sizeProgress,
            hideState,
            retry
        )
    }
}
