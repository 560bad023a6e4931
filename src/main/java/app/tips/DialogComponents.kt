/*
 * Holds two composables for the dialog screens. ConstrainedColorLayout places
 * ProgressIndicatorContent in a ConstraintLayout that fills the width. GiftBadge stacks a gift
 * icon over a small colored dot.
 */
package app.tips

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import app.colorui.ImagePainters
import app.dimen.DimenRes
import app.dimen.DrawableRes

object DialogComponents {
    @Composable
    fun ConstrainedColorLayout(
        progressSize: Float,
        showGuideline: Boolean,
        guidelinePercent: Float,
        modifier: Modifier,
    ) {
        // The layout builds its own modifier chain and does not use the modifier parameter.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(),
            content = {
                ProgressIndicatorContent(
                    progressSize,
                    guidelinePercent,
                    showGuideline
                )
            })
    }

    /**
     * Centers the icon and the dot in a column. The caller's modifier sets the badge's size and
     * position.
     */
    @Composable
    fun GiftBadge(modifier: Modifier) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                ImagePainters.loadPainter(DrawableRes.icon_gift), contentDescription = null,
                modifier = Modifier.size(dimensionResource(DimenRes.color_gift_size))
            )
            // The dot is clipped to a circle before its background is drawn, so the fill is round.
            // If background came first, a square would be painted.
            Spacer(
                Modifier.size(dimensionResource(DimenRes.color_gift_dot_size))
                    .clip(CircleShape)
                    .background(Color(0xFFA289FF))
            )
        }
    }
}
