/*
 * Renders one gallery card for a MyGalleryData entry. The card is a clickable, rounded, shadowed
 * box whose shape depends on whether colorBean.size equals "wallpaper". The box holds the painting
 * image and a bottom-start badge for the finished or in-progress state. A click hands the gallery
 * data and its ColorSourceData back to the caller through onClickItem.
 */
package app.gallery.tabs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import app.colorui.ImageComponents
import app.colorui.ImagePainters
import app.colorui.PaintImage
import app.theme.AppColors
import app.ui.pressfx.ClickType
import app.ui.pressfx.applyClickEffect
import com.melnelia.housecolor.R
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.MyGalleryData

/**
 * 图库画作卡片。
 * margin + 点击缩放 + 圆角阴影 + 宽高比（壁纸 9:16 / 非壁纸 1:1）+ 背景色 + 内层画作图 + 完成/进度浮层。
 *
 * @param onClickItem 卡片点击回调
 */
@Composable
fun PaintItem(
    myGalleryData: MyGalleryData,
    colorSource: ColorSourceData,
    modifier: Modifier,
    onClickItem: (MyGalleryData, ColorSourceData) -> Unit,
) {
    // Modifier order matters here. The click effect comes first, so its area includes the margins.
    // Padding then acts as an outer margin, and the shadow is drawn before the clip so the clip
    // does not cut it off. After fillMaxWidth, aspectRatio sets the height from the width: a 180dp
    // wide wallpaper card gets 180 × 16 / 9 = 320dp, and any other card is 180dp square. The
    // background comes after the clip, so the plain rectangle still shows rounded corners.
    Box(
        modifier = Modifier
            .applyClickEffect(ClickType.PressedScale, 0.9f) {
                // The callback gets the same data and colorSource this card was composed with.
                onClickItem(myGalleryData, colorSource)
            }
            .padding(
                start = dimensionResource(R.dimen.paint_item_margin_horizontal),
                end = dimensionResource(R.dimen.paint_item_margin_horizontal),
                bottom = dimensionResource(R.dimen.paint_item_margin_vertical)
            )
            .shadow(
                elevation = dimensionResource(R.dimen.paint_item_elevation),
                shape = RoundedCornerShape(dimensionResource(R.dimen.paint_item_round))
            )
            .fillMaxWidth()
            .aspectRatio(if (myGalleryData.colorBean.size == "wallpaper") (9f / 16f) else 1f)
            .clip(RoundedCornerShape(dimensionResource(R.dimen.paint_item_round)))
            .background(
                color = AppColors.paintItemBackground,
                shape = RectangleShape
            )
    ) {
        // 画作图
        PaintImage(
            myGalleryData,
            Modifier
                .padding(dimensionResource(R.dimen.paint_item_padding))
                .fillMaxSize()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.paint_item_round))),
            colorSource,
            true
        )

        // 完成 / 进度图标
        if (myGalleryData.colorAttribute.finished) {
            // The finished check comes first, so a finished item shows the completion icon
            // whatever its progress value.
            Image(
                painter = ImagePainters.loadPainter(R.drawable.icon_progress_complete),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .size(
                        dimensionResource(R.dimen.paint_item_finished_width),
                        dimensionResource(R.dimen.paint_item_finished_height)
                    )
            )
        } else if (myGalleryData.colorAttribute.progress > 0) {
            // This branch runs only when the item is unfinished and progress is above 0, so
            // progress 0 shows no badge. ProgressOverlayBox is called here with the item, and what
            // it returns becomes the box content.
            ImageComponents.composeImageBox(
                id = R.drawable.icon_progress,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .size(
                        dimensionResource(R.dimen.paint_item_progress_width),
                        dimensionResource(R.dimen.paint_item_progress_height)
                    ),
                // 进度浮层
                content = ProgressOverlayBox(myGalleryData)
            )
        }
    }
}
