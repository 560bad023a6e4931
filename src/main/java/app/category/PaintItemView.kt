/*
 * Renders one library picture as a tappable card: a shadowed, rounded box sized by the picture's
 * format, with the picture inside and optional badges over its corners. Tapping scales the card to
 * 0.9 and calls onClickItem. By default that is PaintActionLambda.libraryAction, which opens the
 * colour screen and records and logs the press. The top corners show at most one marker, chosen by
 * cornerMarker. The bottom-start corner shows either a finished icon or a progress badge whose
 * percentage text comes from ProgressTextContent.
 */
package app.category

import android.graphics.Rect
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.LibraryData
import app.colorui.ImageComponents
import app.colorui.PaintImage
import app.colorui.ImagePainters
import app.ui.pressfx.ClickType
import app.ui.pressfx.applyClickEffect
import app.dimen.DimenRes
import app.dimen.DrawableRes
import app.theme.AppColors

object PaintItemView {
    @Composable
    fun PaintItem(
        libraryData: LibraryData,
        modifier: Modifier,
        colorSource: ColorSourceData,
        visibleRect: Rect,
        onClickItem: (libraryInfo: LibraryData, sourceInfo: ColorSourceData) -> Unit = PaintActionLambda.libraryAction,
    ) {
        // Modifier order matters here. The click effect is outermost, so the whole area, margins
        // included, scales and takes taps. Padding precedes the shadow, so the shadow sits inside
        // the margins. Clip precedes the background, so the fill takes the rounded shape. A size
        // of "wallpaper" gives a width-to-height ratio of 0.5625 (180 wide makes 320 tall); any
        // other size gives a square.
        Box(
            modifier = modifier
                .applyClickEffect(clickType = ClickType.PressedScale, pressedScale = 0.9f) {
                    onClickItem(libraryData, colorSource)
                }
                .padding(start = dimensionResource(id = DimenRes.paint_item_margin_horizontal),
                    end = dimensionResource(id = DimenRes.paint_item_margin_horizontal),
                    bottom = dimensionResource(id = DimenRes.paint_item_margin_vertical))
                .shadow(elevation = dimensionResource(id = DimenRes.paint_item_elevation),
                    shape = RoundedCornerShape(dimensionResource(id = DimenRes.paint_item_round)))
                .fillMaxWidth()
                .aspectRatio(if (libraryData.colorBean.size == "wallpaper") 0.5625f else 1.0f)
                .clip(RoundedCornerShape(dimensionResource(id = DimenRes.paint_item_round)))
                .background(AppColors.paintItemBackground, RectangleShape)
        ){
            // The picture is inset by its own padding and clipped again, so it appears as a
            // rounded image inside the card's rounded background; visibleRect is passed through
            // unchanged.
            PaintImage(
                libraryData,
                Modifier
                    .padding(dimensionResource(DimenRes.paint_item_padding))
                    .fillMaxSize()
                    .clip(RoundedCornerShape(dimensionResource(DimenRes.paint_item_round))),
                colorSource,
                true,
                visibleRect
            )

            // Only marker values 0, 5 and 1 draw a badge; any other value leaves the top corners
            // empty.
            val cornerMarker = libraryData.colorBean.cornerMarker
            if (cornerMarker == 0) {
                Image(
                    painter = ImagePainters.loadPainter(DrawableRes.icon_new),
                    contentDescription = null,
                    modifier = Modifier
                        .width(dimensionResource(DimenRes.paint_item_new_width))
                        .height(dimensionResource(DimenRes.paint_item_new_height))
                        .align(Alignment.TopEnd),
                )
            } else if (cornerMarker == 5) {
                // Marker 5 uses the same top-end spot as marker 0, but the if-else chain ensures
                // only one of them is drawn.
                Image(
                    painter = ImagePainters.loadPainter(DrawableRes.icon_hot),
                    contentDescription = null,
                    modifier = Modifier
                        .size(
                            dimensionResource(DimenRes.paint_item_hot_width),
                            dimensionResource(DimenRes.paint_item_hot_height)
                        )
                        .align(Alignment.TopEnd),
                )
            } else if (cornerMarker == 1) {
                // Marker 1 is the only badge anchored to the top-start corner.
                Image(
                    painter = ImagePainters.loadPainter(DrawableRes.icon_special),
                    contentDescription = null,
                    modifier = Modifier
                        .width(dimensionResource(DimenRes.paint_item_special_width))
                        .height(dimensionResource(DimenRes.paint_item_special_height))
                        .align(Alignment.TopStart),
                )
            }

            // Finished takes priority: a finished picture shows the complete icon even when
            // progress is above zero, while zero progress without finishing shows no badge.
            if (libraryData.colorAttribute.finished) {
                Image(
                    painter = ImagePainters.loadPainter(DrawableRes.icon_progress_complete),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .size(
                            dimensionResource(DimenRes.paint_item_finished_width),
                            dimensionResource(DimenRes.paint_item_finished_height)
                        ),
                )
            } else if (libraryData.colorAttribute.progress > 0) {
                // The progress icon is drawn as a box, and the percentage text is laid over it.
                ImageComponents.composeImageBox(
                    DrawableRes.icon_progress,
                    Modifier
                        .align(Alignment.BottomStart)
                        .size(
                            dimensionResource(DimenRes.paint_item_progress_width),
                            dimensionResource(DimenRes.paint_item_progress_height)
                        )
                ) {
                    // Content is a BoxScope extension, so it must be called inside this box's
                    // scope to use align.
                    with(ProgressTextContent(libraryData)) { Content() }
                }
            }
        }
    }
}
