/*
 * Uses the same two-step close as DeleteDialog: the content is handed dismissState, and onDismiss
 * clears showDialog, which drops the remembered state.
 */
package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.colorui.CustomDialog
import app.colorui.DialogAlignment
import app.colorui.DialogProperties2

/**
 * The remove-watermark offer of the finished page: RemoveWatermarkDialogContent in a centred
 * CustomDialog, laid out as ReplayDialog.
 */
@Composable
fun RemoveWatermarkDialog(showDialog: MutableState<Boolean>, onConfirmClick: () -> Unit) {
    if (showDialog.value) {
        val dismissState = remember { mutableStateOf(false) }
        // A bare Modifier leaves the size to the content; CenterFade replaces the bottom direction
        // that DeleteDialog uses.
        CustomDialog(
            modifier = Modifier,
            dismissState.value,
            properties = DialogProperties2(direction = DialogAlignment.CenterFade),
            onDismiss = { showDialog.value = false }
        ) {
            // The content receives showDialog as well as dismissState, so it can reach either
            // step.
            RemoveWatermarkDialogContent(showDialog, onConfirmClick, dismissState)
        }
    }
}
