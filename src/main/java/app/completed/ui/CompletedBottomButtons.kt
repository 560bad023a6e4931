/*
 * Builds a row of three icon-and-label buttons for share, save and replay, separated by spacers of
 * the same margin. Each ActionButton keeps a remembered PressState that a pointerInput block flips
 * between Idle and Pressed through PointerPressHandler and PressStateTracker. The icon's alpha
 * animates toward 0.7 while the button is pressed. Clicks go through clickableWithTimeout,
 * separately from the press tracking.
 */
package app.completed.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.color.action.ToggleStateAction
import app.colorui.ImagePainters
import app.dimen.DimenRes
import app.dimen.DrawableRes
import app.dimen.StringRes
import app.ui.pressfx.PressState
import app.ui.pressfx.clickableWithTimeout
import app.theme.AppColors
import app.theme.AppTypography

/**
 * The three actions are passed straight through as the buttons' click handlers.
 */
@Composable
internal fun BottomButtonsRow(modifier: Modifier, onClickShare: ToggleStateAction, onClickSave: ToggleStateAction, onClickReplay: () -> Unit) {
    Row(modifier = modifier) {
        ActionButton(
            DrawableRes.icon_share,
            StringRes.complete_share,
            onClickShare,
        )
        Spacer(Modifier.width(dimensionResource(DimenRes.completed_bottom_button_margin)))
        ActionButton(
            DrawableRes.icon_save,
            StringRes.complete_save,
            onClickSave,
        )
        Spacer(Modifier.width(dimensionResource(DimenRes.completed_bottom_button_margin)))
        ActionButton(
            DrawableRes.icon_completed_replay,
            StringRes.complete_replay,
            onClickReplay,
        )
    }
}

@Composable
internal fun ActionButton(iconRes: Int, titleRes: Int, onClickItem: () -> Unit) {
    // Survives recomposition, and its value also serves as the pointerInput key below.
    val pressState = remember { mutableStateOf(PressState.Idle) }
    // Animates between 1 and 0.7 instead of jumping, and dims only the icon, not the label.
    val alpha by animateFloatAsState(
        targetValue = if (pressState.value == PressState.Pressed) 0.7f else 1f,
        label = ""
    )
    Column(
        modifier = Modifier
            .width(dimensionResource(DimenRes.completed_bottom_button_width))
            .clickableWithTimeout(onClick = { onClickItem() })
            .pointerInput(pressState.value) {
                with(PointerPressHandler(pressState)) {
                    run()
                }
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = ImagePainters.loadPainter(iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(DimenRes.completed_bottom_button_size))
                .graphicsLayer { this.alpha = alpha },
        )
        Spacer(Modifier.height(dimensionResource(DimenRes.completed_bottom_button_top)))
        Text(
            text = stringResource(titleRes),
            style = TextStyle(
                color = AppColors.bottomButtonTextColor,
                fontSize = dimensionResource(DimenRes.completed_bottom_button_text_size).value.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTypography.rubikFamily,
            )
        )
    }
}
