/*
 * Waits two seconds, then opens edit mode for the picture with autoplay on, popping the back stack
 * up to and including the paint route. If the coroutine is cancelled during the wait, no
 * navigation happens.
 */
package app.colordetail

import app.launch.ColorNavigator
import app.launch.PaintRoute
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail
import kotlinx.coroutines.delay

internal class DelayedAnalysisReport(
    private val detail: ColorDetail,
    private val source: ColorSourceData
) {
    suspend fun report() {
        delay(2000)
        ColorNavigator.openEditMode(detail, source, autoPlay = true, popUpTo = PaintRoute.route, inclusive = true)
    }
}
