/*
 * Draws a full-width bar with a back icon pinned to the start and a delete icon pinned to the end,
 * both tinted white. Each icon forwards presses to its own callback through pressScale, and no
 * state is held here. The caller decides what back and delete do.
 */
package app.completed.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource

import app.colorui.ImagePainters
import app.dimen.DimenRes
import app.dimen.DrawableRes
import app.ui.pressfx.fixStatusBarPadding
import app.ui.pressfx.pressScale

@Composable
internal fun TopBar(
    modifier: Modifier,
    onClickBack: () -> Unit,
    onClickDelete: () -> Unit,
) {
    // height comes after fixStatusBarPadding in the chain, so the resource height applies to
    // whatever space that modifier leaves, not to the whole bar.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .fixStatusBarPadding()
            .height(dimensionResource(DimenRes.top_bar_height)),
    ) {
        // Padding comes before size, so the inset lies outside the sized icon. pressScale, applied
        // last, covers only the icon box and not the inset.
        Icon(
            painter = ImagePainters.loadPainter(DrawableRes.icon_back),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = dimensionResource(DimenRes.top_bar_icon_start))
                .size(dimensionResource(DimenRes.top_bar_icon_size))
                .pressScale(onClick = { onClickBack() }),
            tint = Color.White,
        )

        // The end inset reuses the start-inset resource, so both icons sit the same distance from
        // their edges.
        Icon(
            painter = ImagePainters.loadPainter(DrawableRes.icon_delete),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = dimensionResource(DimenRes.top_bar_icon_start))
                .size(dimensionResource(DimenRes.top_bar_icon_size))
                .pressScale(onClick = { onClickDelete() }),
            tint = Color.White,
        )
    }
}
