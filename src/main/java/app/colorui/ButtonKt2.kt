/*
 * Draws a rounded, press-animated button: RoundButton puts a string resource in button typography
 * inside PressableRoundBox. PressableRoundBox clips the caller's modifier to the
 * default_button_round corner shape, attaches pressScale with the click action, and stacks a
 * ButtonBackground-filled Spacer under the content, all centered in one Box.
 */
package app.colorui

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import app.theme.AppTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import app.ui.pressfx.pressScale
import app.dimen.DimenRes
import app.theme.AppColors

@Composable
fun RoundButton(textRes: Int, onClick: () -> Unit, modifier: Modifier, durationMillis: Long = 500L, enabled: Boolean = true) {
    // Passes the caller's press duration and enabled state through
    PressableRoundBox(onClick, modifier, durationMillis, enabled) {
        Text(stringResource(textRes), style = AppTypography.buttonStyle)
    }
}

@Composable
fun PressableRoundBox(onClick: () -> Unit, modifier: Modifier, durationMillis: Long = 500L, enabled: Boolean = true, content: @Composable BoxScope.() -> Unit) {
    val shape = RoundedCornerShape(dimensionResource(DimenRes.default_button_round))
    // Keyed on onClick, so pressScale receives the same wrapper across recompositions until a
    // different onClick instance arrives.
    val action = remember(onClick) { { onClick() } }
    val boxModifier = modifier.clip(shape).pressScale(durationMillis, enabled = enabled, onClick = action)
    Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
        // Drawn first, so it sits behind content and fills the whole Box with the button colour,
        // using the same corner radius as the clip.
        Spacer(Modifier.fillMaxSize().background(AppColors.ButtonBackground, RoundedCornerShape(dimensionResource(DimenRes.default_button_round))))
        content()
    }
}
