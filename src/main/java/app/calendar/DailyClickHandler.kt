package app.calendar

import app.analytics2.AnalyticsSource
import app.analytics2.EventTracker
import app.colordetail.ColorGameStats
import app.launch.ColorNavigator
import app.platform.SdkUtils
import app.util4.CommonUtils
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.DailyData

class DailyClickHandler(private val index: Int) : (DailyData, ColorSourceData) -> Unit {
    override fun invoke(dailyData: DailyData, colorSource: ColorSourceData) {
        ColorGameStats.recordPicPressed(dailyData)
        CommonUtils.logColorPressEvent(dailyData, colorSource)
        // The analytics event is sent only on the first day after install; the stats and the press
        // log are recorded either way.
        if (SdkUtils.isFirstDay) {
            EventTracker.logEvent("day1_click_daily_1pic", AnalyticsSource.AppLifecycle)
        }
        // Navigation runs last, after tracking has seen the click.
        ColorNavigator.openColorDetail(colorSource, dailyData, false)
    }

    companion object {
        val onDailyClick = DailyClickHandler(0)
        val onDailyClickAlt = DailyClickHandler(1)
    }
}
