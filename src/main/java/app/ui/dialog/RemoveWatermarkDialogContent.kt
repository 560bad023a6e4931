/*
 * Builds the full watermark-removal dialog: a fixed-size box holding a background image with the
 * body drawn inside it, plus a close icon in the top-end corner. Its two exits touch different
 * state. Confirming clears showDialog from inside the body, while the close icon only sets
 * dismissState to true and leaves showDialog unchanged.
 */
package app.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.pressfx.pressScale
import com.melnelia.housecolor.R
import app.colorui.ImageComponents
import app.colorui.ImagePainters

@Composable
fun RemoveWatermarkDialogContent(
    showDialog: MutableState<Boolean>,
    onConfirmClick: () -> Unit,
    dismissState: MutableState<Boolean>
) {
    // The outer size uses its own dimension resources, separate from the background image's, so
    // the TopEnd close icon is positioned against this outer box rather than against the image.
    Box(
        modifier = Modifier
            .size(
                width = dimensionResource(id = R.dimen.remove_watermark_dialog_width),
                height = dimensionResource(id = R.dimen.remove_watermark_dialog_height)
            ),
        contentAlignment = Alignment.TopStart
    ) {

        // 背景框
        ImageComponents.composeImageBox(
            id = R.drawable.img_dialog_bg,
            modifier = Modifier
                .align(Alignment.Center)
                .size(
                    width = dimensionResource(id = R.dimen.remove_watermark_dialog_img_width),
                    height = dimensionResource(id = R.dimen.remove_watermark_dialog_img_height)
                )
        ) {
            // Only showDialog and the confirm callback reach the body; dismissState stays here and
            // is written solely by the close icon.
            RemoveWatermarkDialogBody(showDialog, onConfirmClick)
        }

        // 关闭按钮
        Image(
            painter = ImagePainters.loadPainter(R.drawable.icon_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(dimensionResource(id = R.dimen.color_dialog_exit_close_size))
                .pressScale(onClick = { dismissState.value = true })    // 记录弹窗是否主动关闭
        )
    }
}
