/*
 * Draws one ordinary day cell as a PaintItem with side and bottom margins, tagged with a "Daily"
 * color source and clicked through the handler whose index is 1.
 */
package app.calendar

import android.graphics.Rect
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.daily.PaintItem
import app.dimen.DimenRes
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.DailyData

@Composable
fun DailyItemWithPadding(dailyData: DailyData, rectState: MutableState<Rect>) {
    // The click handler receives this source, so the press log and the detail screen know which
    // day position was tapped.
    val colorSource = ColorSourceData("Daily", dailyData.position)
    // Reading rectState.value here means a write to that state recomposes every day cell.
    PaintItem(
        dailyData = dailyData,
        modifier = Modifier.padding(
            start = dimensionResource(DimenRes.paint_item_margin_horizontal),
            end = dimensionResource(DimenRes.paint_item_margin_horizontal),
            bottom = dimensionResource(DimenRes.paint_item_margin_vertical)
        ),
        colorSource = colorSource,
        visibleRect = rectState.value,
        onClickItem = DailyClickHandler.onDailyClickAlt
    )
}
