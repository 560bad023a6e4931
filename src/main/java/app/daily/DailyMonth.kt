/*
 * Draws a horizontally centered month bar, with a decorative image on each side of the month name
 * for dailyData.month. The name comes from MonthRes.months, a different array from the one the
 * daily header reads, and a month index outside that array leaves the label empty.
 */
package app.daily

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.colorui.ImagePainters
import app.theme.AppColors
import app.theme.AppTypography
import app.dimen.DimenRes
import app.dimen.DrawableRes
import app.dimen.MonthRes
import com.melnelia.housecolor.model.DailyData
import androidx.compose.ui.unit.sp

@Composable
fun MonthBar(
    dailyData: DailyData
) {
    // This array is looked up by dailyData.month below, and the same bounds check as in the header
    // guards the lookup.
    val months = stringArrayResource(id = MonthRes.months)

    Row(
        modifier = Modifier.fillMaxWidth().height(dimensionResource(id = DimenRes.daily_month_height)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The left image and the right image both take their size from the daily_month_left
        // dimensions, so the two sides always match.
        Image(
            painter = ImagePainters.loadPainter(DrawableRes.img_month_left),
            contentDescription = null,
            modifier = Modifier.size(
                width = dimensionResource(id = DimenRes.daily_month_left_width),
                height = dimensionResource(id = DimenRes.daily_month_left_height)
            ),
        )

        // With a 12-entry array, an index of 0 to 11 selects a name, and any value outside that
        // range, such as 12, shows an empty label.
        val index = dailyData.month

        Text(
            text = if (index >= 0 && index <= months.lastIndex) {
                months[index]
            } else {
                ""
            },
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = DimenRes.daily_month_horizontal)
            ),
            style = TextStyle(
                color = AppColors.primary,
                fontSize = dimensionResource(id = DimenRes.daily_month_text_size).value.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTypography.rubikFamily
            )
        )

        // The right image uses the left image's width and height, which keeps the month text
        // centered between two images of equal size.
        Image(
            painter = ImagePainters.loadPainter(DrawableRes.img_month_right),
            contentDescription = null,
            modifier = Modifier.size(
                width = dimensionResource(id = DimenRes.daily_month_left_width),
                height = dimensionResource(id = DimenRes.daily_month_left_height)
            ),
        )
    }
}
