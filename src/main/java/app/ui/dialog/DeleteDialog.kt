/*
 * Shows the delete confirmation while showDialog is true and closes it in two steps. The body only
 * raises a local dismissState, which CustomDialog receives. CustomDialog's onDismiss then sets
 * showDialog to false, which removes the whole dialog along with its state. Delete runs
 * onConfirmClick before asking to close, while the close icon only asks to close.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.colorui.CustomDialog
import app.colorui.DialogAlignment
import app.colorui.DialogProperties2
import app.colorui.ImagePainters
import app.colorui.RoundButton
import app.lifecycle.Dimens
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.pressfx.pressScale
import com.melnelia.housecolor.R

/** The delete confirmation, laid out as ReplayDialog: [onConfirmClick] runs when Delete is pressed. */
@Composable
fun DeleteDialog(showDialog: MutableState<Boolean>, onConfirmClick: () -> Unit) {
    if (showDialog.value) {
        // Remembered inside the if, so it is dropped when the dialog goes away and starts false
        // again the next time showDialog becomes true.
        val dismissState = remember { mutableStateOf(false) }
        // Padding comes before fillMaxSize and background, so the margin is left outside the white
        // rounded panel.
        CustomDialog(
            modifier = Modifier
                .padding(all = dimensionResource(id = R.dimen.delete_dialog_margin))
                .fillMaxSize()
                .background(
                    color = AppColors.dialogBackground,
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.continue_dialog_round))
                ),
            dismissState.value,
            properties = DialogProperties2(direction = DialogAlignment.BOTTOM),
            onDismiss = { showDialog.value = false }
        ) {
            DeleteDialogBody(dismissState, onConfirmClick)
        }
    }
}

/** The close icon and the Delete button both ask the dialog to close through [dismissState]. */
@Composable
private fun DeleteDialogBody(dismissState: MutableState<Boolean>, onConfirmClick: () -> Unit) {
    // The Box's TopStart default is overridden for the icon by align(TopEnd), which puts the close
    // icon in the top end corner; the column fills the same box.
    Box(contentAlignment = Alignment.TopStart) {
        // Color.Unspecified as the tint leaves the drawable's own colours untouched.
        Icon(
            painter = ImagePainters.loadPainter(R.drawable.icon_close),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier
                .align(alignment = Alignment.TopEnd)
                .padding(all = dimensionResource(id = R.dimen.delete_dialog_icon_margin))
                .size(size = dimensionResource(id = R.dimen.delete_dialog_icon_size))
                .pressScale(onClick = { dismissState.value = true })
        )
        // Vertical gaps come only from the fixed-height spacers, with Arrangement.Top packing
        // everything from the top.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.delete_dialog_title_top)))
            // The dimen's dp number is reused as sp, so the title scales with the user's font
            // setting from that base.
            Text(
                text = stringResource(id = R.string.dialog_delete_title),
                style = TextStyle(
                    color = AppColors.dialogTitle, fontFamily = AppTypography.rubikFamily,
                    fontSize = dimensionResource(id = Dimens.dp_24).value.sp, fontWeight = FontWeight.Bold
                )
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.delete_dialog_title_bottom)))
            Text(
                text = stringResource(id = R.string.dialog_delete_content),
                style = TextStyle(
                    color = AppColors.dialogContent, fontFamily = AppTypography.rubikFamily,
                    fontSize = dimensionResource(id = Dimens.dp_16).value.sp, fontWeight = FontWeight.Medium
                )
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.delete_dialog_content_bottom)))
            // onConfirmClick runs first, so the delete starts even though the dialog then closes;
            // if it throws, dismissState is not set.
            RoundButton(
                textRes = R.string.dialog_delete_button,
                onClick = {
                    onConfirmClick()
                    dismissState.value = true
                },
                modifier = Modifier.size(
                    width = dimensionResource(id = R.dimen.delete_dialog_button_width),
                    height = dimensionResource(id = R.dimen.delete_dialog_button_height)
                )
            )
            // Keeps a fixed gap between the button and the bottom of the panel.
            Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.delete_dialog_button_bottom)))
        }
    }
}
