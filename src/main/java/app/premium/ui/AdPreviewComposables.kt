/*
 * Shows a strip of preview pictures that moves by itself and cannot be dragged. AdPreview keeps
 * one LazyListState and gives it both to the row and to an autoScroll loop started in a
 * LaunchedEffect, and the row takes its items from previews. previewItem draws one picture as a
 * rounded card with a white edge.
 */
package app.premium.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import app.colorui.ImagePainters
import app.dimen.DimenRes
import app.dimen.DrawableRes

/** The store's header: a row of finished-picture previews that scrolls by itself without end. */
object AdPreviewComposables {
    private val previews = listOf(
        DrawableRes.img_premium_scroll_1, DrawableRes.img_premium_scroll_2, DrawableRes.img_premium_scroll_3,
        DrawableRes.img_premium_scroll_4, DrawableRes.img_premium_scroll_5, DrawableRes.img_premium_scroll_6,
        DrawableRes.img_premium_scroll_7, DrawableRes.img_premium_scroll_8,
    )

    @Composable
    fun AdPreview(modifier: Modifier) {
        val listState = rememberLazyListState()
        // Keyed on listState, so the loop starts once for the remembered state and is cancelled
        // when AdPreview leaves the composition.
        LaunchedEffect(listState) { autoScroll(listState) }
        // User scrolling is off, so only autoScroll moves the row.
        LazyRow(
            modifier = modifier.height(dimensionResource(DimenRes.premium_scroll_height)),
            state = listState,
            userScrollEnabled = false,
        ) {
            // Int.MAX_VALUE items keep the end out of reach, while the lazy row still composes
            // only the few items on screen.
            items(Int.MAX_VALUE, itemContent = LazyItemsLambda(previews).content)
        }
    }

    @Composable
    fun previewItem(resId: Int) {
        val shape = RoundedCornerShape(dimensionResource(DimenRes.premium_scroll_item_round))
        // Padding comes before size, so the margin lies outside the card; clip and border use the
        // same shape, so the white edge follows the rounded corners.
        Image(
            painter = ImagePainters.loadPainter(resId),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .padding(horizontal = dimensionResource(DimenRes.premium_scroll_item_margin_horizontal))
                .size(dimensionResource(DimenRes.premium_scroll_item_width), dimensionResource(DimenRes.premium_scroll_item_height))
                .clip(shape)
                .border(dimensionResource(DimenRes.premium_scroll_item_border), Color.White, shape),
        )
    }
}
