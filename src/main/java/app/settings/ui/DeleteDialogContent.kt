/*
 * Builds the content of a dialog for picking a highlighted-area style and holds it as a composable
 * lambda. The chosen style lives in the caller-owned typeState, which the embedded
 * HighlightTypeSelector both reads and writes, so the pick survives recomposition and stays
 * visible to the caller. The close icon hands showDialog to a StateUpdateAction. The confirm
 * button sets showDialog to false itself and then reports the current style through onConfirm.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.color3.IconStyle
import app.colorui.ImagePainters
import app.colorui.PressableRoundBox
import app.dimen.DimenRes
import app.dimen.DrawableRes
import app.dimen.StringRes
import app.adapters.StateUpdateAction
import app.lifecycle.Dimens
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.pressfx.pressScale
import androidx.compose.ui.unit.sp

/**
 * Both MutableState fields belong to the caller; this class only reads and assigns their values
 * and creates no state of its own.
 */
class DeleteDialogContent(private val showDialog: MutableState<Boolean>,
                          private val typeState: MutableState<IconStyle>, private val onConfirm: (IconStyle) -> Unit) : @Composable() () -> Unit {
    @Composable
    override fun invoke() = Box(modifier = Modifier) {
        // The close icon sits top-right over the column because both are children of one Box. Its
        // click action is built once with remember and bound to showDialog.
        Icon(painter = ImagePainters.loadPainter(DrawableRes.icon_close), contentDescription = null, modifier =
            Modifier.align(Alignment.TopEnd).padding(dimensionResource(DimenRes.delete_dialog_icon_margin))
            .size(dimensionResource(DimenRes.delete_dialog_icon_size)).pressScale(onClick = remember { StateUpdateAction(showDialog, 6) }),
            tint = Color.Unspecified)
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(dimensionResource(DimenRes.delete_dialog_title_top)))
            Text(text = stringResource(StringRes.settings_highlighted_areas), style = TextStyle(color = AppColors.titleText, fontSize =
                dimensionResource(Dimens.dp_24).value.sp, fontWeight = FontWeight.Bold, fontFamily = AppTypography.rubikFamily))
            Spacer(modifier = Modifier.height(dimensionResource(DimenRes.highlight_dialog_title_bottom)))
            // The setter lambda is remembered with no key. This works because typeState is a
            // constructor field and stays the same object across recompositions.
            HighlightTypeSelector(typeState.value, remember { { typeState.value = it } })
            Spacer(modifier = Modifier.height(dimensionResource(DimenRes.highlight_dialog_content_bottom)))
            // typeState.value is read when the button is pressed, not when the lambda is built, so
            // a pick made after composition is the one passed on. The lambda is rebuilt only when
            // onConfirm changes.
            PressableRoundBox(
                remember(onConfirm) { { showDialog.value = false; onConfirm(typeState.value) } },
                Modifier.size(dimensionResource(DimenRes.delete_dialog_button_width),
                dimensionResource(DimenRes.delete_dialog_button_height))) {
                Text(text = stringResource(StringRes.settings_shadow_continue), style = TextStyle(color = AppColors.buttonText))
            }
            Spacer(modifier = Modifier.height(dimensionResource(DimenRes.highlight_dialog_button_bottom)))
        }
    }
}
