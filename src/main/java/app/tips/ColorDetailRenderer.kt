/*
 * Decides when the paint screen's loading overlay leaves and draws what the overlay shows.
 * RenderColorDetailBox turns the render mode into a loading flag. Whenever that flag flips, it
 * restarts PictureLoadingSuspendLambda, handing it the task, the flag, the visibility state and
 * onDismiss. LoadingBoxContent reads a mode state and the scale and alpha states from its caller
 * to draw the framed picture and the retry offer.
 */
package app.tips

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.color2.ColorMode
import app.colordetail.PaintActionLambda
import app.colorui.DelayedTask
import app.colorui.ImagePainters
import app.colorui.PaintImage
import app.colorui.RoundButton
import app.dimen.DimenRes
import app.dimen.DrawableRes
import app.dimen.StringRes
import app.theme.AppColors
import app.theme.AppTypography
import com.melnelia.housecolor.model.ColorDetail
import kotlinx.coroutines.CoroutineScope

/** The paint screen's loading overlay (app/tips/LoadingOverlay.kt LoadingScreen), driven by the screen's [ColorMode]. */
object ColorDetailRenderer {
    /**
     * Keeps the overlay up ([visible]) until the picture has loaded; then [task] runs the overlay's
     * grow-and-fade and, at its end, takes it down and calls [onDismiss]. A failed load keeps it up
     * with the retry offer.
     */
    @Composable
    fun RenderColorDetailBox(task: DelayedTask, onDismiss: PaintActionLambda, renderState: State<Int>, visible: MutableState<Boolean>) {
        // Compares ordinals, so every ColorMode declared before LoadSuccess counts as loading.
        // derivedStateOf notifies readers only when the boolean itself changes, not on every mode
        // step.
        val loading = remember { derivedStateOf { renderState.value < ColorMode.LoadSuccess.ordinal } }
        // Reading loading.value here makes it a key, so the effect is cancelled and started again
        // each time loading begins or ends.
        LaunchedEffect(loading.value, PictureLoadingSuspendLambda(task, loading, visible, onDismiss, null) as suspend CoroutineScope.() -> Unit)
    }
}

/**
 * The overlay's body: the picture in its loading frame, grown by [scale] and faded by [alpha] as the
 * overlay leaves; after a failed load ([modeState] Failed) the oops text and the retry button.
 */
@Composable
fun ConstraintLayoutScope.LoadingBoxContent(colorDetail: ColorDetail?, modeState: State<Int>, scale: State<Float>, alpha: State<Float>, retry: PaintActionLambda) {
    val (boxRef, retryRef) = createRefs()
    // graphicsLayer reads scale and alpha inside its block, so their changes redraw the layer
    // without recomposing. The whole box, picture and frame together, grows and fades as one.
    Box(
        Modifier.size(dimensionResource(DimenRes.color_loading_box_size))
            .constrainAs(boxRef) { centerTo(parent) }
            .graphicsLayer { scaleX = scale.value; scaleY = scale.value; this.alpha = alpha.value }
    ) {
        PaintImage(colorDetail, Modifier.align(Alignment.Center).size(dimensionResource(DimenRes.color_loading_img_size)))
        // The frame fills the box and is drawn after the picture, so it lies on top of the smaller
        // centred picture.
        Image(ImagePainters.loadPainter(DrawableRes.img_color_loading), contentDescription = null, modifier = Modifier.fillMaxSize())
    }
    // Only Failed shows the retry column. It sits below the box, outside the scaled layer, so it
    // keeps full size and opacity.
    if (modeState.value == ColorMode.Failed.ordinal) {
        Column(
            Modifier.constrainAs(retryRef) { top.linkTo(boxRef.bottom); centerHorizontallyTo(parent) },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // fontSize takes the dimen's dp number as sp, so a 20dp dimen gives 20.sp text that
            // follows the user's font scale.
            Text(
                stringResource(StringRes.oops),
                style = TextStyle(color = AppColors.titleText, fontSize = dimensionResource(DimenRes.color_loading_title_text_size).value.sp, fontFamily = AppTypography.rubikFamily),
            )
            Text(
                stringResource(StringRes.load_error_tips),
                Modifier.padding(top = dimensionResource(DimenRes.color_loading_title_top)),
                style = TextStyle(color = AppColors.tipsText, fontSize = dimensionResource(DimenRes.color_loading_tips_text_size).value.sp, fontWeight = FontWeight.Light, fontFamily = AppTypography.rubikFamily),
            )
            // retry is passed straight to the button; what a retry restarts is up to the caller.
            RoundButton(
                StringRes.retry,
                retry,
                Modifier.padding(top = dimensionResource(DimenRes.color_loading_button_top))
                    .size(dimensionResource(DimenRes.color_loading_button_width), dimensionResource(DimenRes.color_loading_button_height)),
            )
        }
    }
}
