/*
 * Renders the daily header card: a stretched background image, the day's painting on the left and,
 * on the right, a month and day title, a tips line and an open button. The painting and the button
 * both report clicks through the single onClickItem callback. The button pairs the DailyData with
 * the ColorSourceData built during composition, and that same object is handed to the painting.
 * The month name is looked up in a string array by dailyData.month, and the title shows an empty
 * string when that index falls outside the array.
 */
package app.daily

import android.graphics.Rect
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.colorui.PressableRoundBox
import app.colorui.ImagePainters
import app.theme.AppColors
import app.theme.AppTypography
import app.dimen.DimenRes
import app.dimen.DrawableRes
import app.dimen.MonthRes
import app.dimen.StringRes
import app.ui.pressfx.fixStatusBarPadding
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.DailyData
import androidx.compose.ui.unit.sp

/**
 * visibleRect is not used by the header itself and is only passed on to PaintItem together with
 * the day's data.
 */
@Composable
fun DailyHead(
    dailyData: DailyData,
    visibleRect: Rect,
    onClickItem: (DailyData, ColorSourceData) -> Unit
){
    // Read once per composition and used only by the title row, where the bounds check keeps a bad
    // month value from throwing.
    val months = stringArrayResource(id = MonthRes.today_months)

    // The top padding comes before size, so it is added outside the sized area and the card keeps
    // the configured height below it.
    Box(
        Modifier.fillMaxWidth().fixStatusBarPadding()
            .padding(top = dimensionResource(id = DimenRes.daily_head_top))
            .size(
                width = dimensionResource(id = DimenRes.daily_head_width),
                height = dimensionResource(id = DimenRes.daily_head_height)
            )
    ) {
        //绘画背景图
        Image(
            painter = ImagePainters.loadPainter(DrawableRes.img_daily_head),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )


        //绘画日记
        val paintData = ColorSourceData("Daily", 0)
        // PaintItem gets the same paintData that the open button later sends, and its click lambda
        // forwards whatever data and source PaintItem reports to onClickItem unchanged.
        PaintItem(
            dailyData = dailyData,
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = DimenRes.daily_head_paint_start),
                    top = dimensionResource(id = DimenRes.daily_head_paint_top)
                ).size(dimensionResource(id = DimenRes.daily_head_paint_size)),
            colorSource = paintData,
            visibleRect = visibleRect
        ) { data, source ->
            onClickItem(data, source)
        }

        //绘画标题
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = dimensionResource(id = DimenRes.daily_head_title_top),
                    end = dimensionResource(id = DimenRes.daily_head_title_end),
                    bottom = dimensionResource(id = DimenRes.daily_head_title_bottom)
                )
                .width(dimensionResource(id = DimenRes.daily_head_title_width))
                .fillMaxHeight()
        ) {
            // The Column stacks the month and day row above the tips line, while the open button
            // is a sibling in the title Box. Because fillMaxHeight stretches that Box to the card
            // height minus its top and bottom padding, BottomStart pins the button to the card's
            // lower edge.
            Column {
                // Month and day share one style, and each font size takes the raw number of a dp
                // dimension as sp. For example, 20dp becomes 20sp and then follows the user's font
                // scale.
                Row {
                    val index = dailyData.month
                    // If the array held 12 entries, lastIndex would be 11, so month 0 picks the
                    // first name and 11 the last, while 12 or -1 fall back to "" instead of
                    // throwing.
                    val month = if (index >= 0 && index <= months.lastIndex) {
                        months[index]
                    } else {
                        ""
                    }

                    //月
                    Text(
                        text = month,
                        style = TextStyle(
                            color = AppColors.primary,
                            fontSize = dimensionResource(id = DimenRes.daily_head_day_text_size).value.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppTypography.subtitleStyle.fontFamily
                        )
                    )

                    //日
                    Text(
                        text = stringResource(
                            id = StringRes.today_day,
                            dailyData.day
                        ),
                        style = TextStyle(
                            color = AppColors.primary,
                            fontSize = dimensionResource(id = DimenRes.daily_head_day_text_size).value.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppTypography.subtitleStyle.fontFamily
                        )
                    )

                }

                // The tips line uses a different family and weight from the title and has its own
                // size dimension, with a top padding to separate it from the date row.
                Text(
                    text = stringResource(id = StringRes.today_tips),
                    modifier = Modifier.padding(
                        top = dimensionResource(id = DimenRes.daily_head_tips_top)
                    ),
                    style = TextStyle(
                        color = AppColors.primary,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppTypography.rubikFamily,
                        fontSize = dimensionResource(id = DimenRes.daily_head_tips_text_size).value.sp,
                    )
                )
            }

            // Pressing the button calls onClickItem with the header's own dailyData and paintData,
            // so the caller handles it the same way as a painting click that reports those values.
            PressableRoundBox(
                onClick = {
                    onClickItem(dailyData, paintData)
                },
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .size(
                        width = dimensionResource(id = DimenRes.daily_head_button_width),
                        height = dimensionResource(id = DimenRes.daily_head_button_height)
                    ),
            ) {
                // The label color comes from AppColors.buttonText and no size is set, so it uses
                // the default text size.
                Text(text = stringResource(id = StringRes.open), style = TextStyle(color = AppColors.buttonText))
            }
        }
    }
}
