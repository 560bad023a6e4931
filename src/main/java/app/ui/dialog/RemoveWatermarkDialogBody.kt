/*
 * Lays out the body of the watermark-removal dialog as four separately aligned children of the
 * enclosing box. A title and a centered description are both pinned to the top, an icon sits in
 * the middle, and a round action button sits at the bottom. The button's handler first hides the
 * dialog by writing false into the shared showDialog state and only then invokes the confirm
 * callback. The caller's action therefore runs after the dialog has already been told to close.
 */
package app.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTypography
import com.melnelia.housecolor.R
import app.colorui.ImagePainters
import app.colorui.RoundButton

/**
 * As a BoxScope extension this must be called inside a box's content, which supplies every align
 * used below. The title and description share TopCenter alignment and are kept apart only by their
 * different top padding resources, so changing those dimensions can make them overlap.
 */
@Composable
internal fun BoxScope.RemoveWatermarkDialogBody(
    showDialog: MutableState<Boolean>,
    onConfirmClick: () -> Unit
) {
    // 标题
    Text(
        text = stringResource(id = R.string.dialog_remove_watermark_title),
        modifier = Modifier
            .align(Alignment.TopCenter)
            .padding(top = dimensionResource(id = R.dimen.color_dialog_exit_title_top)),
        style = AppTypography.dialogTitleStyle
    )

    // 内容
    Text(
        text = stringResource(id = R.string.dialog_remove_watermark_content),
        modifier = Modifier
            .align(Alignment.TopCenter)
            .padding(
                start = dimensionResource(id = R.dimen.remove_watermark_dialog_label_margin),
                top = dimensionResource(id = R.dimen.color_dialog_exit_content_top),
                end = dimensionResource(id = R.dimen.remove_watermark_dialog_label_margin)
            ),
        textAlign = TextAlign.Center,
        style = AppTypography.listItemStyle
    )

    // 图标
    Image(
        painter = ImagePainters.loadPainter(R.drawable.icon_remove_watermark),
        contentDescription = null,
        modifier = Modifier
            .size(dimensionResource(id = R.dimen.remove_watermark_dialog_icon_size))
            .align(Alignment.Center)
    )

    // 底部按钮
    RoundButton(
        textRes = R.string.dialog_remove_watermark_watch,
        onClick = {
            showDialog.value = false
            onConfirmClick()
        },
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = dimensionResource(id = R.dimen.remove_watermark_dialog_button_bottom))
            .size(
                width = dimensionResource(id = R.dimen.remove_watermark_dialog_button_width),
                height = dimensionResource(id = R.dimen.remove_watermark_dialog_button_height)
            ),
        0L,
    )
}
