/*
 * Draws the body of a color dialog into a Box the caller supplies: a title and a label at the top,
 * a paint image in the center, a percentage line and a button at the bottom. The class holds the
 * color detail, a shared boolean state, a dismiss callback and a percent supplier. Its invoke is
 * an extension on BoxScope, so it must run inside a Box, as RemoveWatermarkDialogContent does with
 * run { invoke() }. The percent is read again each time invoke composes.
 */
package app.tips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.colordetail.ScreenActionLambda
import app.colorui.PaintImage
import app.colorui.RoundButton
import app.dimen.DimenRes
import app.dimen.StringRes
import app.theme.AppColors
import app.theme.AppTypography
import com.melnelia.housecolor.model.ColorDetail

class ColorDialogExitContent(
    private val detail: ColorDetail,
    private val state: MutableState<Boolean>,
    private val onDismiss: ScreenActionLambda,
    private val percentProvider: () -> Float,
) {

    @Composable
    operator fun BoxScope.invoke() {
        // The title and the label are both pinned to TopCenter, so only their different top
        // paddings keep them apart.
        Text(
            text = stringResource(StringRes.dialog_color_title),
            modifier = Modifier.align(Alignment.TopCenter)
                .padding(top = dimensionResource(DimenRes.color_dialog_exit_title_top)),
            style = AppTypography.dialogTitleStyle
        )
        Text(
            text = stringResource(StringRes.dialog_color_label), modifier = Modifier.align(Alignment.TopCenter)
                .padding(top = dimensionResource(DimenRes.color_dialog_exit_content_top)), style = AppTypography.listItemStyle
        )
        // Clipping comes before sizing here, but the rounded shape still scales with the final
        // image size.
        PaintImage(
            colorDetail = detail, modifier = Modifier.align(Alignment.Center)
                .clip(RoundedCornerShape(dimensionResource(DimenRes.color_dialog_exit_img_round)))
                .size(dimensionResource(DimenRes.color_dialog_exit_img_size))
        )
        // The tips row and the button are both aligned to BottomCenter, so their bottom paddings
        // alone decide whether they overlap.
        Row(
            modifier = Modifier.align(Alignment.BottomCenter)
                .padding(bottom = dimensionResource(DimenRes.color_dialog_exit_tips_bottom)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The dimension is read as Dp and its number is reused as sp, so 14.dp becomes 14.sp
            // and follows the user's font scale.
            Text(
                text = stringResource(StringRes.dialog_color_tips_first), style = TextStyle(
                    color = AppColors.tipsTextColor,
                    fontSize = dimensionResource(DimenRes.color_dialog_exit_tips_text_size).value.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTypography.rubikFamily
                )
            )
            // The provider's value is taken as already on a 0–100 scale and rounded to a whole
            // number: 42.6 shows "43%", while a fraction such as 0.43 would show "0%".
            Text(
                text = String.format("%.0f%%", percentProvider()),
                style = TextStyle(
                    color = Color(0xFFFFBE64),
                    fontSize = dimensionResource(DimenRes.color_dialog_exit_tips_text_size).value.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTypography.rubikFamily
                )
            )
            Text(
                text = stringResource(StringRes.dialog_color_tips_last), style = TextStyle(
                    color = AppColors.tipsTextColor,
                    fontSize = dimensionResource(DimenRes.color_dialog_exit_tips_text_size).value.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTypography.rubikFamily
                )
            )
        }
        // The click lambda is remembered with state and onDismiss as keys, so it is rebuilt only
        // when one of them changes. It clears state before calling onDismiss, so the dialog is
        // already marked hidden when the callback runs.
        RoundButton(
            textRes = StringRes.dialog_color_exit, onClick = remember(state, onDismiss) { { state.value = false; onDismiss() } },
            modifier = Modifier.align(Alignment.BottomCenter)
                .padding(bottom = dimensionResource(DimenRes.color_dialog_exit_button_margin))
                .size(
                    width = dimensionResource(DimenRes.color_dialog_exit_button_width),
                    height = dimensionResource(DimenRes.color_dialog_exit_button_height)
                )
        )
    }
}
