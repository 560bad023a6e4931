/*
 * Builds a cancel text label to use as the content of an AnimatedVisibility block. Tapping it
 * calls onCancel, and its click handling stays disabled until the enclosing visibility transition
 * reports Visible.
 */
package app.tips

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppTypography
import app.dimen.DimenRes
import app.dimen.StringRes
import app.ui.pressfx.clickableWithTimeout

class CancelButtonLabel(private val onCancel: () -> Unit) {
    /**
     * The remembered derivedStateOf keeps one VisibilityCheck across recompositions, and the text
     * recomposes only when its Boolean result flips. The font size reuses the dimension resource's
     * number as sp, so a 14dp resource gives 14sp.
     */
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        // The label is clickable only once the enter animation has finished
        val enabled = remember { derivedStateOf(VisibilityCheck(this, 1)) }
        Text(text = stringResource(StringRes.dialog_color_cancel),
            modifier = Modifier
                .clickableWithTimeout(onClick = { onCancel() }, enabled = enabled.value),
            style = TextStyle(color = AppColors.cancelText, fontSize = dimensionResource(DimenRes.gift_dialog_cancel_text_size).value.sp, fontWeight = FontWeight.Bold, fontFamily = AppTypography.rubikFamily))
    }
}
