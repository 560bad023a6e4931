/*
 * Shows a bottom-centred image that fills the caller's area whenever a state derived from the
 * paging controller says so. Both the visibility flag and the value passed to the image's graphics
 * layer come from derivedStateOf, so readers are invalidated only when a derived result changes,
 * not on every change the controller makes.
 */
package app.colorui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource
import app.ui.DispatchingFunction0
import app.ui.pressfx.GraphicsLayerAlphaBlock
import app.div.lambda.LoadStateLambda
import app.div.lambda.PagingController
import app.dimen.DimenRes
import app.dimen.DrawableRes

@Composable
fun ShowNoMoreData(
    layoutState: PagingController,
    modifier: Modifier = Modifier,
) {
    // Kept as a State object and handed on rather than read here, so only the derived visibility
    // below depends on it.
    val refreshNotLd = remember { derivedStateOf(LoadStateLambda(layoutState, 2)) }

    val noDataFooterVisible by remember {
        // The dispatched result is cast to Boolean; the cast throws if it yields null or any other
        // type.
        derivedStateOf { DispatchingFunction0(22, layoutState, refreshNotLd)() as Boolean }
    }
    if (noDataFooterVisible) {
        // Remembered inside the if branch, so it is dropped when the footer hides and built anew
        // when it shows again.
        val firstLNotEndFlowing = remember { derivedStateOf { LoadStateLambda(layoutState, 1)() as Float } }
        val notMore = modifier.fillMaxSize()
        Box(
            modifier = notMore
        ) {
            Image(
                painter = ImagePainters.loadPainter(DrawableRes.img_not_more_data),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = dimensionResource(id = DimenRes.not_more_data_img_bottom))
                    .size(
                        width = dimensionResource(id = DimenRes.not_more_data_img_width),
                        height = dimensionResource(id = DimenRes.not_more_data_img_height)
                    )
                    .graphicsLayer(GraphicsLayerAlphaBlock(firstLNotEndFlowing, 6))
            )
        }
    }
}
