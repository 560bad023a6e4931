package app.colordetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.dimen.DimenRes
import app.tips.ColorSettingsPage
import app.ui.pressfx.clickableWithTimeout
import app.ui.pressfx.fixStatusBarPadding

class ColorSettingsContent(
    private val visibleState: MutableState<Boolean>,
    private val viewModel: ColorViewModel
) {
    @Composable
    operator fun invoke() {
        // The click action is created once and kept in the composition, still holding the
        // visibleState from the first pass.
        val onBackgroundClick = remember { { visibleState.value = false } }
        // The outer box takes onBackgroundClick, while the settings page below gets its own
        // handler, which consumes its taps.
        Box(Modifier.fillMaxSize().clickableWithTimeout(onClick = onBackgroundClick), contentAlignment = Alignment.TopStart) {
            // Top and end insets are read from dimension resources on every pass; start and bottom
            // are 0.
            val colorSettingsModifier = Modifier.align(Alignment.TopEnd).fixStatusBarPadding()
                .padding(top = dimensionResource(DimenRes.color_settings_top), end = dimensionResource(DimenRes.color_settings_end))
                .clickableWithTimeout(onClick = {})
            // Unlike onBackgroundClick, this action is not kept in the composition and is rebuilt
            // on every pass.
            val clearColorsAction = PaintActionLambda(viewModel, 2)
            ColorSettingsPage(colorSettingsModifier, clearColorsAction)
        }
    }
}
