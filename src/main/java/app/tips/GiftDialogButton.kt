/*
 * Builds a round button to use as the content of an AnimatedVisibility block. Tapping it calls
 * onClick, and its size comes from the gift dialog width and height dimensions.
 */
package app.tips

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.colorui.PressableRoundBox as composeRoundButton
import app.dimen.DimenRes

class GiftDialogButton(private val onClick: () -> Unit) {
    /**
     * The remembered derivedStateOf keeps one VisibilityCheck, so the button stays disabled while
     * the enter slide runs and recomposes only when the Visible check changes.
     */
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        // The button is enabled only once the enter animation has finished
        val enabled = remember { derivedStateOf(VisibilityCheck(this, 0)) }
        composeRoundButton(
            onClick = { onClick() },
            modifier = Modifier.size(
                dimensionResource(DimenRes.gift_dialog_button_width),
                dimensionResource(DimenRes.gift_dialog_button_height)
            ),
            enabled = enabled.value,
            content = DefaultButtonContent
        )
    }
}
