/*
 * Composes the replay dialog only while showDialog is true, anchoring it to the bottom and passing
 * a dismiss flag, created fresh each time it appears, to both the dialog and its content.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.theme.AppColors
import com.melnelia.housecolor.R
import app.colorui.CustomDialog
import app.colorui.DialogAlignment
import app.colorui.DialogProperties2

/**
 * 重玩弹窗
 */
@Composable
fun ReplayDialog(
    showDialog: MutableState<Boolean>,
    onConfirmClick: () -> Unit // 点击重玩按钮时的回调
) {
    // 如果需要显示弹窗
    if (showDialog.value) {
        // Because remember sits inside the if, this flag leaves composition when the dialog hides
        // and starts again as false on the next show.
        val dismissState = remember { mutableStateOf(false) }   // 记录弹窗是否主动关闭
        CustomDialog(
            modifier = Modifier
                .padding(all = dimensionResource(id = R.dimen.delete_dialog_margin))
                .fillMaxSize()  // 占满全屏
                .background(
                    color = AppColors.dialogBackground,
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.continue_dialog_round))
                ),
            dismissState.value,
            properties = DialogProperties2(direction = DialogAlignment.BOTTOM),
            onDismiss = { showDialog.value = false }
        ) {
            // The content receives dismissState in its showDialog parameter, so its buttons raise
            // this flag instead of touching the outer showDialog.
            ReplayDialogContent(dismissState, onConfirmClick)
        }
    }

}
