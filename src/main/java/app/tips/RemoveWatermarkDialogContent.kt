/*
 * Builds the full remove-watermark dialog. A fixed-size outer Box centers a rounded background
 * image box that holds ColorDialogExitContent, and a close icon sits in its top-end corner. Two
 * boolean states are involved. state and the dismiss callback go to the exit content's button.
 * visibility goes into a StateUpdateAction used as the close icon's press handler.
 */
package app.tips

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import app.adapters.StateUpdateAction
import app.colordetail.ScreenActionLambda
import app.colorui.ImageComponents.composeImageBox as ImageBox
import app.colorui.ImagePainters
import app.dimen.DimenRes
import app.dimen.DrawableRes
import app.theme.AppColors
import app.ui.pressfx.pressScale
import com.melnelia.housecolor.model.ColorDetail

class RemoveWatermarkDialogContent(
    private val detail: ColorDetail,
    private val state: MutableState<Boolean>,
    private val onDismiss: ScreenActionLambda,
    private val percentProvider: () -> Float,
    private val visibility: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.size(
                width = dimensionResource(DimenRes.remove_watermark_dialog_width),
                height = dimensionResource(DimenRes.remove_watermark_dialog_height)
            ),
            contentAlignment = Alignment.TopStart
        ) {
            // Clipping comes before background so the dialog color fills only the rounded shape.
            // Inside the content lambda, run makes the exit content the dispatch receiver. The
            // nearest BoxScope in scope supplies the extension receiver its BoxScope invoke needs.
            ImageBox(
                DrawableRes.img_dialog_bg,
                Modifier.align(Alignment.Center)
                    .size(
                        width = dimensionResource(DimenRes.color_dialog_exit_width),
                        height = dimensionResource(DimenRes.color_dialog_exit_height)
                    )
                    .clip(RoundedCornerShape(dimensionResource(DimenRes.color_dialog_exit_round)))
                    .background(AppColors.dialogBackground)
            ) { ColorDialogExitContent(detail, state, onDismiss, percentProvider).run { invoke() } }
            Image(
                ImagePainters.loadPainter(DrawableRes.icon_close), contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd)
                    .size(dimensionResource(DimenRes.color_dialog_exit_close_size))
                    .pressScale(onClick = remember { StateUpdateAction(visibility, 23) })
            )
        }
        return
    }
}
