/*
 * These Compose helpers draw drawables loaded through ImagePainters.loadPainter. One stretches an
 * image behind caller content inside a Box, and one draws a single image clipped to rounded
 * corners. The third builds a page header: a page-colored background, a cropped header image with
 * adjustable transparency, and a gradient strip that fades into the page color at the header's
 * bottom edge.
 */
package app.colorui

import androidx.annotation.FloatRange
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.dimen.DimenRes
import app.dimen.DrawableRes
import app.theme.AppColors

internal object ImageComponents {

    @Composable
    fun composeImageBox(
        @androidx.annotation.DrawableRes id: Int,
        modifier: Modifier,
        contentAlignment: Alignment = Alignment.TopStart,
        content: @Composable BoxScope.() -> Unit
    ) {
        Box(modifier = modifier, contentAlignment = contentAlignment) {
            // The image is emitted before content(), so the Box draws it underneath. FillBounds
            // stretches it to the box and ignores its aspect ratio.
            Image(
                painter = ImagePainters.loadPainter(id),
                modifier = Modifier.fillMaxSize(),
                contentDescription = null,
                contentScale = ContentScale.FillBounds
            )
            content()
        }
    }

    @Composable
    fun composeRoundedImage(
        @androidx.annotation.DrawableRes id: Int,
        modifier: Modifier = Modifier,
        radius: Dp = 0.dp,
        contentScale: ContentScale = ContentScale.FillBounds
    ) {
        // fillMaxSize follows the caller's modifier, so the image takes all the space that
        // modifier leaves. The clip then rounds its corners by radius, and the 0dp default keeps
        // them square.
        Image(
            painter = ImagePainters.loadPainter(id),
            modifier = modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(radius)),
            contentDescription = null,
            contentScale = contentScale
        )
    }

    @Composable
    fun composeLibraryHead(@FloatRange(from = 0.0, to = 1.0) bgAlpha: Float = 1f) {
        Box(
            Modifier
                .fillMaxSize()
                .background(color = AppColors.pageBackground, shape = RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(DimenRes.library_head_bg_height))
            ) {
                // Crop with BottomCenter keeps the image's lower edge in view when it is scaled to
                // cover the header height.
                Image(
                    painter = ImagePainters.loadPainter(DrawableRes.img_library_head),
                    modifier = Modifier
                        .fillMaxSize()
                        .alpha(bgAlpha),
                    contentDescription = null,
                    alignment = Alignment.BottomCenter,
                    contentScale = ContentScale.Crop
                )
                // Drawn after the image at the bottom of the header box, this strip blends from
                // headGradientTop into pageBackground and covers the seam with the page below.
                Spacer(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(dimensionResource(DimenRes.library_head_brush_height))
                        .background(brush = Brush.verticalGradient(listOf(AppColors.headGradientTop, AppColors.pageBackground)))
                )
            }
        }
    }
}
