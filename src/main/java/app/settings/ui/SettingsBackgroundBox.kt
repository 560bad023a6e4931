/*
 * Wraps settings rows in a card: a full-width column that grows to its content's height, casts a
 * tinted shadow in a rounded shape, clips to that shape, paints the card color and pads its
 * children vertically.
 */
package app.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import app.dimen.DimenRes
import app.theme.AppColors

object SettingsBackgroundBox {
    @Composable
    fun settingsBackground(
        modifier: Modifier = Modifier,
        content: @Composable ColumnScope.() -> Unit
    ) {
        val cornerRadius = dimensionResource(DimenRes.settings_bg_round)
        val shape = RoundedCornerShape(cornerRadius)
        val elevation = dimensionResource(DimenRes.settings_bg_elevation)

        // Order matters: the shadow comes before clip so it shows outside the rounded corners, the
        // background after clip stays inside them, and padding last insets only the children.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .shadow(
                    elevation = elevation,
                    shape = shape,
                    spotColor = Color(0x33AD5E32),
                )
                .clip(shape)
                .background(AppColors.card, RectangleShape)
                .padding(
                    vertical = dimensionResource(DimenRes.settings_bg_padding)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Children stack from the top along the start edge; the caller's modifier precedes the
            // chain, so its padding lies outside the card.
            content()
        }
    }
}
