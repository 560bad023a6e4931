/*
 * Converts colour beans into calendar day entries, numbering them with counters kept on
 * DailyData's companion so that successive calls form one sequence.
 */
package app.calendar

import app.cache.room.ColorRepository
import com.melnelia.housecolor.bean.ColorBean
import com.melnelia.housecolor.model.DailyData
import java.util.Calendar

/**
 * One day per picture, dated by its release_time (seconds, local time). restart begins a new list;
 * otherwise the days continue the previous call's. The first day of each month after the head day
 * (position 0) opens a month bar.
 */
fun DailyData.Companion.fromList(colors: List<ColorBean>, restart: Boolean): List<DailyData> {
    if (restart) {
        DailyData.dayIndex = 0
        DailyData.monthIndex = 0
        DailyData.lastMonth = -1
    }
    // today is in milliseconds; isToday needs the same year and the same day of year.
    val now = Calendar.getInstance().apply { timeInMillis = DailyData.today }
    // Keeps input order; a null onlineDate counts as 0 seconds, the epoch.
    return colors.map { bean ->
        val date = Calendar.getInstance().apply { timeInMillis = (bean.onlineDate ?: 0L) * 1000 }
        DailyData(bean.paintId, bean, ColorRepository.getOrCreateAttribute(bean.paintId)).apply {
            year = date.get(Calendar.YEAR)
            month = date.get(Calendar.MONTH)
            day = date.get(Calendar.DAY_OF_MONTH)
            position = DailyData.dayIndex++
            isToday = year == now.get(Calendar.YEAR) && date.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
            // After a restart lastMonth is -1, so position 1 always opens a bar, even when it
            // shares position 0's month.
            if (position > 0 && month != DailyData.lastMonth) {
                isMonth = true
                DailyData.lastMonth = month
                DailyData.monthIndex = 0
            }
            // Reset to 0 at each bar, so days count from the bar's day.
            dayInMonthIndex = DailyData.monthIndex++
        }
    }
}
