/*
 * Defines a BoxScope composable lambda that fills its box with a row centered on both axes,
 * holding a text label and then an icon.
 */
package app.tips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.colorui.ImagePainters
import app.dimen.DimenRes
import app.dimen.DrawableRes
import app.dimen.StringRes
import app.theme.AppTypography

// Content of the gift dialog's DefaultButton: reward text followed by the video icon
val DefaultButtonContent: @Composable BoxScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Holds the resolved dialog_gift_reward text, which is the label shown.
        val resourcesId = stringResource(
            StringRes.dialog_gift_reward
        )

        Text(
            resourcesId,
            style = AppTypography.buttonStyle
        )
        // A null contentDescription leaves the icon undescribed for accessibility, and
        // Color.Unspecified draws the drawable in its own colors without a tint. The
        // gift_dialog_icon_end dimension is applied as start padding, so it sets the gap between
        // the label and the icon.
        Icon(
            ImagePainters.loadPainter(
                DrawableRes.icon_button_video
            ),
            null,
            Modifier
                .padding(
                    start = dimensionResource(DimenRes.gift_dialog_icon_end)
                )
                .size(
                    dimensionResource(DimenRes.gift_dialog_icon_size)
                ),
            Color.Unspecified
        )
    }
}
