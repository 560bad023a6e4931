/*
 * Draws one daily paint entry as a square card with rounded corners. The painting image fills the
 * card inside a padding. Entries that are not today get a day-number badge at the top left, and a
 * completion icon or a percentage badge can sit at the bottom left. The onClick handed to
 * pressScale is an ItemClickAction bound to this entry, so onClickItem receives its dailyData and
 * colorSource.
 */
package app.daily

import android.graphics.Rect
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
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.DailyData
import app.dimen.DimenRes
import app.dimen.DrawableRes
import app.colorui.ImageComponents
import app.colorui.PaintImage
import app.colorui.ImagePainters
import app.ui.pressfx.pressScale
import app.theme.AppColors
import app.theme.AppTypography
import java.util.Locale

/**
 * visibleRect is only passed through to PaintImage, and the card's own press, shadow, size and
 * shape modifiers are chained after the caller's modifier.
 */
@Composable
fun PaintItem(
    dailyData: DailyData,
    modifier: Modifier,
    colorSource: ColorSourceData,
    visibleRect: Rect,
    onClickItem: (DailyData, ColorSourceData) -> Unit
) {
    // Order matters here. The shadow comes before clip so it is not cut away, and fillMaxWidth
    // followed by aspectRatio(1f) makes the height equal the width. Clip comes before background
    // so the fill takes the rounded corners.
    Box(
        modifier = modifier
            .pressScale(
                pressedScale = 0.9f,
                onClick = ItemClickAction(
                    action = onClickItem,
                    dailyData = dailyData,
                    colorSource = colorSource
                )
            )
            .shadow(
                elevation = dimensionResource(DimenRes.paint_item_elevation),
                shape = RoundedCornerShape(dimensionResource(DimenRes.paint_item_round)),
            )
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(dimensionResource(DimenRes.paint_item_round)))
            .background(AppColors.itemBackground),
        contentAlignment = Alignment.TopStart
    ) {
        // The image is inset by the item padding and clipped with the same corner radius as the
        // card, so its corners follow the card's rounded outline.
        PaintImage(
            dailyData,
            Modifier
                .padding(dimensionResource(DimenRes.paint_item_padding))
                .fillMaxSize()
                .clip(RoundedCornerShape(dimensionResource(DimenRes.paint_item_round))), colorSource,
            true, visibleRect
        )
        // Today's entry gets no day badge, and every other entry shows its day number.
        if (!dailyData.isToday) {
            ImageComponents.composeImageBox(
                id = DrawableRes.icon_daily_day,
                modifier = Modifier.align(Alignment.TopStart)
                    .size(
                        width = dimensionResource(DimenRes.daily_paint_item_daily_width),
                        height = dimensionResource(DimenRes.daily_paint_item_daily_height)
                    )
            ) {
                // The day is zero-padded to two digits, so day 7 reads "07" and day 23 reads "23".
                // The text size takes the dimension's numeric value as sp, so a 12dp resource
                // gives 12sp text.
                androidx.compose.material3.Text(
                    text = String.format(Locale.getDefault(), "%02d", dailyData.day),
                    modifier = Modifier.align(Alignment.Center),
                    style = TextStyle(
                        color = AppColors.dayText,
                        fontSize = dimensionResource(DimenRes.daily_paint_item_daily_text_size).value.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppTypography.dinFamily,
                    )
                )
            }
        }
        // Finished wins over progress: a finished entry shows only the completion icon, even if
        // its progress is also above zero. An unfinished entry with progress 0 shows no bottom
        // badge at all.
        if (dailyData.colorAttribute.finished) {
            Image(
                painter = ImagePainters.loadPainter(DrawableRes.icon_progress_complete),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .size(
                        width = dimensionResource(DimenRes.paint_item_finished_width),
                        height = dimensionResource(DimenRes.paint_item_finished_height)
                    )
            )
        } else if (dailyData.colorAttribute.progress > 0){
            ImageComponents.composeImageBox(
                id = DrawableRes.icon_progress,
                modifier = Modifier.align(Alignment.BottomStart)
                    .size(
                        width = dimensionResource(DimenRes.paint_item_progress_width),
                        height = dimensionResource(DimenRes.paint_item_progress_height)
                    )
            ) {
                // %d%% prints the progress number followed by a literal percent sign, so progress
                // 45 reads "45%".
                androidx.compose.material3.Text(
                    text = String.format(Locale.getDefault(), "%d%%", dailyData.colorAttribute.progress),
                    modifier = Modifier.align(Alignment.Center),
                    style = TextStyle(
                        color = AppColors.progressText,
                        fontSize = dimensionResource(DimenRes.paint_item_progress_text_size).value.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppTypography.dinFamily,
                    )
                )
            }
        }
    }
}
