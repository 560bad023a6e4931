/*
 * Sends two analytics events for a picture. The first, picture_coloring_page, carries the picture
 * id, fields from the source data, the category names and today's press count from ColorGameStats.
 * The second, paint_network_status, carries a numeric code for the current network status.
 */
package app.colordetail

import android.os.Bundle
import app.analytics2.EventTracker
import app.ads.network.NetworkMonitor
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail

/**
 * Logs the picture_coloring_page event for the opened picture and the
 * paint_network_status event with a code for the current network type.
 */
internal suspend fun logColorDetailAnalytics(
    colorDetail: ColorDetail,
    colorSourceData: ColorSourceData,
) {
    val params = android.os.Bundle().apply {
        putString("id", colorDetail.paintId)
        putString("cause_analysis", colorSourceData.source)
        putInt("location_tracking", colorSourceData.location)
        putString("all_categories_sort", colorDetail.colorBean.categoryNames)
        putString("categories_sort", colorSourceData.category)
        // todayPressCount loads the stored count on first read, so this holds the number of
        // presses recorded today before this event.
        putInt("img_number", ColorGameStats.todayPressCount)
    }
    EventTracker.logEveryTime(params, "picture_coloring_page")
    // The network status ordinal maps to a fixed code. For example, ordinal 0 gives 6 and ordinal
    // 3 gives 1, while ordinals 2, 6 and 7 all give 5. Any ordinal above 7 throws
    // NoWhenBranchMatchedException.
    val netCode = when (NetworkMonitor.networkStatus().ordinal) {
        0 -> 6
        1 -> 4
        2, 6, 7 -> 5
        3 -> 1
        4 -> 2
        5 -> 3
        else -> throw NoWhenBranchMatchedException()
    }
    EventTracker.logEveryTime(
        android.os.Bundle().apply { putInt("internet_access", netCode) },
        "paint_network_status",
    )
}
