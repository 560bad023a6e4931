/*
 * Draws the replay confirmation panel: a close icon overlaid at the top-end of a box, and a
 * full-size centered column stacking spacer, title, spacer, description, spacer, action button and
 * bottom spacer. Both the close icon and the replay button write true into the showDialog
 * parameter, which ReplayDialog fills with its dismiss flag. Here, then, true means closing was
 * requested, not that the dialog should show. The replay button calls onReplayClick before setting
 * the flag, so the callback runs while the flag is still false.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.pressfx.pressScale
import app.theme.AppColors
import app.theme.AppTypography
import com.melnelia.housecolor.R
import app.colorui.ImagePainters
import app.colorui.RoundButton

/**
 * Expects a flag for which true requests closing, as ReplayDialog supplies; both buttons only ever
 * set it to true, and nothing here sets it back to false.
 */
@Composable
fun ReplayDialogContent(
    showDialog: MutableState<Boolean>,
    onReplayClick: () -> Unit
) {
    // The icon is declared before the column, so the full-size column is drawn above it within the
    // box. All vertical spacing comes from the dimension resources on the spacers. The title and
    // description font sizes reuse the numeric value of dp dimensions as sp; for example, a
    // resource resolving to 24 dp becomes 24.sp.
    Box(contentAlignment = Alignment.TopStart) {
        // 关闭按钮
        Icon(
            painter = ImagePainters.loadPainter(R.drawable.icon_close),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier
                .align(alignment = Alignment.TopEnd)
                .padding(all = dimensionResource(id = R.dimen.delete_dialog_icon_margin))
                .size(size = dimensionResource(id = R.dimen.delete_dialog_icon_size))
                .pressScale(onClick = { showDialog.value = true })    // 记录弹窗是否主动关闭
        )

        // 弹窗内容
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 顶部间距
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.delete_dialog_title_top)))
            // 标题
            Text(
                text = stringResource(id = R.string.dialog_replay_title),
                style = TextStyle(
                    color = AppColors.dialogTitle,
                    fontFamily = AppTypography.rubikFamily,
                    fontSize = dimensionResource(id = app.lifecycle.Dimens.dp_24).value.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            // 间距
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.delete_dialog_title_bottom)))
            // 内容
            Text(
                text = stringResource(id = R.string.dialog_replay_content),
                style = TextStyle(
                    color = AppColors.dialogContent,
                    fontFamily = AppTypography.rubikFamily,
                    fontSize = dimensionResource(id = app.lifecycle.Dimens.dp_16).value.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            // 间距
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.delete_dialog_content_bottom)))

            // 底部按钮
            RoundButton(
                textRes = R.string.dialog_replay_button,
                onClick = {
                    onReplayClick()
                    showDialog.value = true
                },
                modifier = Modifier
                    .size(
                        width = dimensionResource(id = R.dimen.delete_dialog_button_width),
                        height = dimensionResource(id = R.dimen.delete_dialog_button_height)
                    ),
                0L,
            )

            // 底部间距
            Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.delete_dialog_button_bottom)))
        }
    }
}
