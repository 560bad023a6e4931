/*
 * Draws the head day of the calendar grid through DailyHead, with the current rect and the click
 * handler whose index is 0.
 */
package app.calendar

import android.graphics.Rect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.daily.DailyHead
import com.melnelia.housecolor.model.DailyData

@Composable
fun DailyItemContent(dailyData: DailyData, headRef: MutableState<Rect>) {
    DailyHead(dailyData, headRef.value, DailyClickHandler.onDailyClick)
}
